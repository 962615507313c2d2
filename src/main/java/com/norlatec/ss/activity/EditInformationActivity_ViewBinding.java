/*
 * Binds EditInformationActivity's five edit fields to views under a root view and sends clicks on
 * back_ll and save to the activity's onClick, which switches on the view id. backLlView and
 * saveView are kept here so unbind can detach their listeners; unbind then nulls the activity's
 * fields and may run only once.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class EditInformationActivity_ViewBinding implements Unbinder {
  private EditInformationActivity target;

  private View backLlView;

  private View saveView;

  @UiThread
  public EditInformationActivity_ViewBinding(EditInformationActivity target) {
    // The decor view as root lets the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInformationActivity_ViewBinding(final EditInformationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if et_name is missing or not an EditText, naming field etName in the message; the
    // next four lookups follow the same rule.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    backLlView = view;
    // The debouncing listener guards against a quick double tap on save running onClick, and so
    // the database update, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInformationActivity target = this.target;
    // A second call finds target null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIntroduction = null;
    target.etJob = null;
    target.etSchool = null;
    target.etCity = null;

    backLlView.setOnClickListener(null);
    backLlView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
