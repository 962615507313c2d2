/*
 * Full-width bottom dialog in which four report reasons and cancel share one click handler. Any
 * reason shows a confirmation toast and every click closes the dialog; nothing is sent from this
 * code.
 */
package com.norlatec.ss.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norlatec.ss.R;

/**
 * Bottom dialog listing report reasons; picking one confirms with a toast and closes.
 */
public class ReportDialog extends RxDialog implements View.OnClickListener {

    public ReportDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);
        setContentView(view);
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        // Each id here must exist in dialog_report; a missing one makes findViewById return null
        // and the listener call below throw.
        int[] ids = {R.id.report_one, R.id.report_two, R.id.report_three, R.id.report_four, R.id.cancel};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.cancel) {
            Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }
}
