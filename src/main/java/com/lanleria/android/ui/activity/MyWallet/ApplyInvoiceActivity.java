/*
 * Lets the user request an invoice: initData asks WalletService for the invoiceable amount and
 * shows it as the amount field's hint, then loads a province/city/area table from a local database
 * on a background thread and builds a three-column picker on the UI thread. The picker's choice is
 * kept in address, which is prefixed to the typed street detail on submit. Submitting runs only
 * after checkInputData passes, posts every field through WalletService.applyInvoice and closes the
 * screen on success. isAreaPickOk stops the picker from being opened before it has been built.
 */
package com.lanleria.android.ui.activity.MyWallet;

import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lanleria.android.AppContext;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityApplyInvoiceBinding;
import com.lanleria.android.dto.ResponseDTO;
import com.lanleria.android.entity.InvoiceHistory;
import com.lanleria.android.http.API;
import com.lanleria.android.http.HttpCallback;
import com.lanleria.android.http.HttpMd5Encrypt;
import com.lanleria.android.service.WalletService;
import com.lanleria.android.ui.base.BaseActivityBinding;
import com.lanleria.android.ui.model.HeaderModel;
import com.lanleria.android.util.DataBaseHelper;

import io.ganguo.library.common.LoadingHelper;
import io.ganguo.library.common.ToastHelper;
import io.ganguo.library.util.Strings;
import io.ganguo.library.util.log.Logger;
import io.ganguo.library.util.log.LoggerFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Call;

/**
 * Handles its own clicks for the area row and the submit button, both registered in initListener.
 */
public class ApplyInvoiceActivity extends BaseActivityBinding implements View.OnClickListener{

    private ActivityApplyInvoiceBinding binding;
    private Logger logger = LoggerFactory.getLogger(ApplyInvoiceActivity.class);
    private HeaderModel header;
    /**
     * Request parameters shared by getAmount and appliInvoice; each clears and refills it and
     * passes it to HttpMd5Encrypt.encryptyMap before enqueueing.
     */
    private HashMap<String,String> apiBody = new HashMap<String,String>();


    private DataBaseHelper dbHelper;
    private  OptionsPickerView areaPicker;
    /**
     * Written on the UI thread at the end of createPickView and read in onClick, so it turns true
     * only once areaPicker is fully set up.
     */
    private boolean isAreaPickOk = false;//收件地址三联pick是否已经装载好

    // 记录用户选择的三级地址
    private String address = "";

    @Override
    public void beforeInitView() {
        // The binding must exist before setHeader runs, because setHeader hands the header model
        // to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_invoice);
        setHeader();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.btnSubmit.setOnClickListener(this);
        binding.llRecipientArea.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        getAmount();
        // 打开地址数据库
        dbHelper = DataBaseHelper.getInstance(this.getApplicationContext());
        // createDataBase runs before openDataBase; an IOException is only printed, and the area
        // thread still starts and queries dbHelper afterwards.
        try {
            dbHelper.createDataBase();
            dbHelper.openDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reset before the loader starts so that, until a picker exists, tapping the area row
        // shows the wait toast instead of calling show.
        isAreaPickOk = false;
        // 开始走一个线程加载收件地址
        new Thread(new Runnable() {
            @Override
            public void run() {
                // All database reads in getArea run off the UI thread; only the final picker setup
                // is posted back through runOnUiThread.
                getArea();
            }
        }).start();
    }

    private void setHeader() {
        header = new HeaderModel(this);
        header.setMidTitle("申请开票");
        header.setRightTitle("");
        header.setMidIcon(0);
        header.setRightBackground(0);
        header.setLeftIcon(R.drawable.ic_back);
        binding.setHeader(header);
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen and returns false; every other key is passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_recipient_area:
                // 收件地址三联，关闭键盘（如果打开的话），弹出选择框
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden through etAddress's window token before the picker pops
                // up, so it does not sit over it.
                boolean isOpen = imm.isActive();
                if(isOpen) {
                    imm.hideSoftInputFromWindow(binding.etAddress.getWindowToken(), 0);
                }
                // areaPicker stays null until createPickView runs, so this flag is what keeps show
                // from being called too early.
                if (!isAreaPickOk) {
                    ToastHelper.showMessage(this, "请等待");
                } else {
                    areaPicker.show();
                }
                break;
            case R.id.btn_submit:
                if(checkInputData()) {
                    appliInvoice();
                }
                break;
        }
    }

    private void getAmount(){
        apiBody.clear();
        // Only the user id is sent; the returned amount fills the invoice_most_price format
        // string, which becomes the hint of etAmount.
        apiBody.put("userId", String.valueOf(AppContext.me().getUserInfo().getId()));

        WalletService walletService = API.of(WalletService.class);
        Call<ResponseDTO<InvoiceHistory>> call = walletService.getAmount(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<InvoiceHistory>>() {
            @Override
            public void onSuccess(ResponseDTO<InvoiceHistory> data) {
                binding.etAmount.setHint(getString(R.string.invoice_most_price
                        , data.getData().getAmount()));
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(ApplyInvoiceActivity.this, message);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void appliInvoice(){
        // The loading dialog is hidden in onFinish, so it closes on success and on failure alike.
        LoadingHelper.showMaterLoading(this, "提交数据中");

        apiBody.clear();
        apiBody.put("userId", String.valueOf(AppContext.me().getUserInfo().getId()));
        apiBody.put("amount", binding.etAmount.getText().toString());
        apiBody.put("title", binding.etTitle.getText().toString());
        apiBody.put("recipient", binding.etRecipient.getText().toString());
        apiBody.put("mobile", binding.etMobile.getText().toString());
        // The picker text and the typed detail are joined with no separator, e.g. "P C A" and "12
        // Road" give "P C A12 Road".
        apiBody.put("address", address + binding.etAddress.getText().toString());

        WalletService walletService = API.of(WalletService.class);
        Call<ResponseDTO<InvoiceHistory>> call = walletService.applyInvoice(HttpMd5Encrypt.encryptyMap(apiBody));
        call.enqueue(new HttpCallback<ResponseDTO<InvoiceHistory>>() {
            @Override
            public void onSuccess(ResponseDTO<InvoiceHistory> data) {
                ToastHelper.showMessage(ApplyInvoiceActivity.this, "开票成功");
                ApplyInvoiceActivity.this.finish();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showMessage(ApplyInvoiceActivity.this, message);
            }

            @Override
            public void onFinish() {
                LoadingHelper.hideMaterLoading();
            }
        });
    }

    /**
     * 获取地址
     */
    private void getArea() {
        // Three parallel lists: optionItem2.get(i) holds the cities of province i, and
        // optionItem3.get(i).get(j) holds the areas of city j in province i.
        ArrayList<String> optionItem1 = new ArrayList<>();
        ArrayList<ArrayList<String>> optionItem2 = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> optionItem3 = new ArrayList<>();

        //省id列表
        ArrayList<String> fatherIds1 = getProvince(optionItem1);
        //市id列表
        ArrayList<ArrayList<String>> fatherIds2 = getCity(optionItem2,fatherIds1);
        //区列表
        getAreas(optionItem3,fatherIds2,fatherIds1.size());

        // Built only after all three levels are filled, since the picker reads them together.
        createPickView(optionItem1, optionItem2, optionItem3);
    }

    /**
     * 创建选择控件
     *
     * @param optionItem1
     * @param optionItem2
     * @param optionItem3
     */
    private void createPickView(final ArrayList<String> optionItem1,
                                final ArrayList<ArrayList<String>> optionItem2,
                                final ArrayList<ArrayList<ArrayList<String>>> optionItem3) {
        // The picker and tvArea are view objects, so their setup is posted to the UI thread from
        // the loader thread.
        ApplyInvoiceActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isAreaPickOk is set at the end of this runnable, after the listener is attached,
                // and onClick also runs on the UI thread, so it never sees a half-built picker.
                areaPicker = new OptionsPickerView(ApplyInvoiceActivity.this);
                areaPicker.setPicker(optionItem1, optionItem2, optionItem3, true);
                areaPicker.setTitle("收件地区");
                areaPicker.setCyclic(false, false, false);

                // 设置默认选中的三级项目
                areaPicker.setSelectOptions(0, 0, 0);
                // Shows the first entry of each level as the default, which relies on the first
                // province having a first city with a first area.
                address = optionItem1.get(0) + " "
                        + optionItem2.get(0).get(0) + " "
                        + optionItem3.get(0).get(0).get(0);
                binding.tvArea.setText(address);
                //监听确定选择按钮
                areaPicker
                        .setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2,
                                                        int options3) {
                                // 第32、33、34项只有一级
                                if (options1 != 32 && options1 != 33 && options1 != 34) {
                                    // Indices pick one entry per level and are joined with spaces,
                                    // e.g. (1, 2, 0) gives optionItem1[1], optionItem2[1][2] and
                                    // optionItem3[1][2][0].
                                    address = optionItem1.get(options1) + " "
                                            + optionItem2.get(options1).get(options2) + " "
                                            + optionItem3.get(options1).get(options2)
                                            .get(options3);
                                    binding.tvArea.setText(address);
                                } else {
                                    // 设置一级内容
                                    address = ""
                                            + optionItem1.get(options1);
                                    // For these indices only the first-level name is stored, so
                                    // address then holds no spaces.
                                    binding.tvArea.setText(address);
                                }
                            }
                        });
                //加载完毕
                isAreaPickOk = true;
            }
        });
    }

    /**
     * 获取省
     *
     * @param optionItem1
     */
    private ArrayList<String> getProvince(ArrayList<String> optionItem1) {
        // Each row of hat_province adds its name to optionItem1 and its provinceID to the returned
        // list at the same index, so names and ids stay aligned.
        optionItem1.clear();
        ArrayList<String> fatherIds = new ArrayList<>();
        Cursor c = dbHelper.query("hat_province");
        try {
            if (c.moveToFirst()) {
                do {
                    String province = c.getString(c.getColumnIndex("province"));
                    optionItem1.add(province);
                    String provinceId = c.getString(c.getColumnIndex("provinceID"));
                    fatherIds.add(provinceId);
                } while (c.moveToNext());
            }
        } finally {
            // Closed in finally so the cursor is released even if a column read throws.
            if (c != null) {
                c.close();
            }
        }
        return fatherIds;
    }

    /**
     * 获取市
     *
     * @param optionItem2
     */
    private ArrayList<ArrayList<String>> getCity(ArrayList<ArrayList<String>> optionItem2,ArrayList<String> fatherIds) {
        // For each province id, hat_city rows whose father equals that id become that province's
        // city names, and their cityIDs are returned at matching positions.
        optionItem2.clear();
        ArrayList<ArrayList<String>> fatherIds2 = new ArrayList<>();
        Cursor cc = null;
        try {
            for(int i = 0;i<fatherIds.size();i++) {
                cc = dbHelper.queryOption("hat_city", "father = ?", new String[]{fatherIds.get(i)});
                if (cc != null) {
                    ArrayList<String> citys = new ArrayList<>();
                    ArrayList<String> ids = new ArrayList<>();
                    if (cc.moveToFirst()) {
                        do {
                            String city = cc.getString(cc.getColumnIndex("city"));
                            citys.add(city);
                            String cityId = cc.getString(cc.getColumnIndex("cityID"));
                            ids.add(cityId);
                        } while (cc.moveToNext());
                    } else {
                        // A province with no cities gets one empty name so its picker column is
                        // never empty, while its id list stays empty and getAreas finds no city to
                        // query.
                        citys.add("");
                    }
                    fatherIds2.add(ids);
                    optionItem2.add(citys);
                }
                if (cc != null) {
                    cc.close();
                }
            }
        } finally {
            if (cc != null) {
                cc.close();
            }
        }
        return fatherIds2;
    }

    /**
     * 获取区
     * @param optionItem3
     */
    private void getAreas(ArrayList<ArrayList<ArrayList<String>>> optionItem3,ArrayList<ArrayList<String>> fatherId,int outerSize){
        // outerSize is the province count, so optionItem3 gets one entry per province in the same
        // order as optionItem1.
        optionItem3.clear();
        Cursor ca = null;
        int i = 0;
        try{
            for(i=0; i<outerSize; i++){
                ArrayList<ArrayList<String>> cityAreasList = new ArrayList<>();
                // Entries with i >= outerSize - 3 skip the database and get a single empty area,
                // e.g. with outerSize 10 this covers i = 7, 8 and 9.
                if(i>=outerSize-3){// 最后三项没有下级地区，放一个空项
                    ArrayList<String> holder = new ArrayList<>();
                    holder.add("");
                    cityAreasList.add(holder);
                    optionItem3.add(cityAreasList);
                }else {
                    // One hat_area query per city id; a city with no matching rows gets an empty
                    // list, unlike getCity, which adds an empty name.
                    for(int j=0;j<fatherId.get(i).size();j++) {
                        ca = dbHelper.queryOption("hat_area", "father = ?",new String[]{fatherId.get(i).get(j)});
                        if (ca != null) {
                            ArrayList<String> cityAreas = new ArrayList<>();
                            if (ca.moveToFirst()) {
                                do {
                                    String cityArea = ca.getString(ca.getColumnIndex("area"));
                                    cityAreas.add(cityArea);
                                } while (ca.moveToNext());
                            }
                            cityAreasList.add(cityAreas);
                        }
                        if (ca != null) {
                            ca.close();
                        }
                    }
                    optionItem3.add(cityAreasList);
                }
            }
        }finally{
            if (ca != null) {
                ca.close();
            }
        }
    }

    private boolean checkInputData(){
        // Checks run in order and only the first failure is toasted; isOk turns true only when
        // every check passes.
        boolean isOk = false;
        if(Strings.isEmpty(binding.etAmount.getText().toString())){
            ToastHelper.showMessage(this, "开票金额不能为空");
        }else if(Strings.isEmpty(binding.etTitle.getText().toString())){
            ToastHelper.showMessage(this, "发票抬头不能为空");
        }else if(Strings.isEmpty(binding.etRecipient.getText().toString())){
            ToastHelper.showMessage(this, "收件人不能为空");
        }else if(Strings.isEmpty(binding.etMobile.getText().toString())){
            ToastHelper.showMessage(this, "收件电话不能为空");
        }else if(binding.etAddress.getText().length() < 5){
            ToastHelper.showMessage(this, "详细地址不能小于5个字");
        }else if(Integer.parseInt(binding.etAmount.getText() + "") < 10){
            ToastHelper.showMessage(this, "开票金额不能小于10元");
        }else{
            isOk = true;
        }
        return isOk;
    }
}
