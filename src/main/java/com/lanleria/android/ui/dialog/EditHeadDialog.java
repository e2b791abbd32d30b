/*
 * Bottom picker-style dialog with two options and a cancel button. One click handler routes the
 * two option buttons to the caller's listener and dismisses on cancel. The layout is inflated into
 * the picker's content container before the buttons are looked up, so the lookups below find them.
 */
package com.lanleria.android.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.lanleria.android.R;

public class EditHeadDialog extends BasePickerView implements View.OnClickListener {
    private View btnOption1;
    private View btnOption2;
    private View btnCancel;
    private OnClickListener onClickListener;

    public EditHeadDialog(Context context, OnClickListener onClickListener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dialog_edit_head, contentContainer);
        this.onClickListener = onClickListener;
        btnOption1 = findViewById(R.id.btn_option1);
        btnOption2 = findViewById(R.id.btn_option2);
        btnCancel = findViewById(R.id.btn_cancel);
        btnOption1.setOnClickListener(this);
        btnOption2.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_option1:
                // Option clicks don't dismiss the dialog; closing it afterwards is up to the
                // listener.
                onClickListener.onClick1();
                break;
            case R.id.btn_option2:
                onClickListener.onClick2();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Caller-supplied actions for the first and second option buttons; it must be non-null, as
     * clicks call it without a check.
     */
    public interface OnClickListener {
        void onClick1();
        void onClick2();
    }

}
