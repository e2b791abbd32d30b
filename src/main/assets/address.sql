CREATE TABLE hat_province (id INTEGER PRIMARY KEY AUTOINCREMENT, provinceID VARCHAR(6), province VARCHAR(40));
CREATE TABLE hat_city (id INTEGER PRIMARY KEY AUTOINCREMENT, cityID VARCHAR(6), city VARCHAR(50), father VARCHAR(6));
CREATE TABLE hat_area (id INTEGER PRIMARY KEY AUTOINCREMENT, areaID VARCHAR(6), area VARCHAR(50), father VARCHAR(6));
INSERT INTO hat_province (provinceID, province) VALUES
('110000', '北京市'),
('310000', '上海市'),
('440000', '广东省'),
('710000', '台湾省'),
('810000', '香港特别行政区'),
('820000', '澳门特别行政区');
INSERT INTO hat_city (cityID, city, father) VALUES
('110100', '市辖区', '110000'),
('310100', '市辖区', '310000'),
('440100', '广州市', '440000'),
('440300', '深圳市', '440000');
INSERT INTO hat_area (areaID, area, father) VALUES
('110101', '东城区', '110100'),
('110102', '西城区', '110100'),
('110105', '朝阳区', '110100'),
('110108', '海淀区', '110100'),
('310101', '黄浦区', '310100'),
('310104', '徐汇区', '310100'),
('310115', '浦东新区', '310100'),
('440103', '荔湾区', '440100'),
('440104', '越秀区', '440100'),
('440105', '海珠区', '440100'),
('440106', '天河区', '440100'),
('440303', '罗湖区', '440300'),
('440304', '福田区', '440300'),
('440305', '南山区', '440300');
