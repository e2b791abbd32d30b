package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Replacement for the multi-image selector: lists the paths of the device's pictures (MediaStore
 * images, newest first). In single mode a tap returns that picture; in multi mode the checked ones
 * (at most max_select_count, default_list pre-checked) are returned by the confirm button. The
 * result is the string list extra "select_result" with RESULT_OK. The camera entry is not offered.
 */
public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        boolean multi = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI;
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, paths));
        if (multi) {
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            ArrayList<String> preset = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
            if (preset != null) {
                for (String path : preset) {
                    if (paths.contains(path)) {
                        list.setItemChecked(paths.indexOf(path), true);
                    }
                }
            }
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> chosen = new ArrayList<>();
                    SparseBooleanArray checked = list.getCheckedItemPositions();
                    // Picks come back in list order, newest picture first, whatever order they
                    // were checked in, unlike the library's selector, which returns them in the
                    // order they were chosen.
                    for (int i = 0; i < paths.size(); i++) {
                        if (checked.get(i)) {
                            chosen.add(paths.get(i));
                        }
                    }
                    finishWith(chosen);
                }
            });
            root.addView(done);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.getChoiceMode() != ListView.CHOICE_MODE_MULTIPLE) {
                    ArrayList<String> chosen = new ArrayList<>();
                    chosen.add(paths.get(position));
                    finishWith(chosen);
                } else if (list.getCheckedItemCount() > maxCount) {
                    list.setItemChecked(position, false);
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void finishWith(ArrayList<String> chosen) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, chosen));
        finish();
    }
}
