/*
 * Shows a one-button permission prompt. The nested Builder collects the background, title, text,
 * button label and listener, and the constructor copies them into the dialog. Views are looked up
 * and filled only in onCreate, after setContentView inflates the layout, so the public view fields
 * stay null until the dialog is first created. A button tap dismisses the dialog and calls
 * onGrant. Every dismissal, including a tap outside the dialog, reaches onDismiss through the
 * dismiss listener.
 */
package com.brivetix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivetix.common.R;

/**
 * 权限申请弹窗
 */
public class PermissionDialog extends Dialog implements View.OnClickListener {

    /**
     * 监听回调
     */
    public PermissionDialogListener permissionDialogListener = null;

    /**
     * 背景图片
     */
    public ImageView permission_bg = null;

    /**
     * 标题
     */
    public TextView dialog_title = null;

    /**
     * 展示内容
     */
    public TextView dialog_content = null;

    /**
     * 按钮
     */
    public TextView dialog_btn_sure = null;

    /**
     * A drawable resource id. The default 0 makes setBackgroundResource clear the background.
     */
    public int permissionBg = 0;


    /**
     * A null or empty value here, or in the two text fields below, leaves the layout's own text in
     * place, because setText skips it.
     */
    public String dialogTitle = null;

    public String dialogContent = null;

    public String btnText = null;

    /**
     * 构造器
     */
    public PermissionDialog(@NonNull Context context, Builder builder) {
        // Applies the AMDialogTheme style, so the window's look comes from that theme rather than
        // the default dialog style.
        super(context, R.style.AMDialogTheme);
        permissionBg = builder.permissionBg;
        dialogTitle = builder.dialogTitle;
        dialogContent = builder.dialogContent;
        btnText = builder.btnText;
        permissionDialogListener = builder.listener;
    }

    private void findView() {
        permission_bg = findViewById(R.id.dialog_permission_bg);
        dialog_title = findViewById(R.id.dialog_title);
        dialog_content = findViewById(R.id.dialog_content);
        dialog_btn_sure = findViewById(R.id.dialog_btn_sure);
    }


    /**
     * The background is applied even when its id is 0, while each text is applied only when both
     * its view and its value exist.
     */
    private void setData() {
        if (permission_bg != null) {
            permission_bg.setBackgroundResource(permissionBg);
        }
        setText(dialog_title, dialogTitle);
        setText(dialog_content, dialogContent);
        setText(dialog_btn_sure, btnText);
    }

    /**
     * Unlike setData, this dereferences dialog_btn_sure with no null check, so the layout must
     * contain that id.
     */
    private void setListener() {
        dialog_btn_sure.setOnClickListener(this);
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (permissionDialogListener != null) {
                    permissionDialogListener.onDismiss();
                }
            }
        });
    }


    private void setText(TextView view, String text) {
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }


    @Override
    public void onClick(View view) {
        // Compares ids, so only a click on the view with id dialog_btn_sure dismisses the dialog
        // and grants.
        int viewId = view.getId();
        if (R.id.dialog_btn_sure == viewId) {
            dismiss();
            if (permissionDialogListener != null) {
                permissionDialogListener.onGrant();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_common);
        findView();
        setData();
        setListener();
        // A tap outside the dialog cancels it, which reaches onDismiss but never onGrant.
        setCanceledOnTouchOutside(true);
    }

    public static class Builder {

        public Context context;

        public Resources resources;

        public int permissionBg = 0;
        public String dialogTitle = null;
        public String dialogContent = null;
        public String btnText = null;
        /**
         * 回调
         */
        public PermissionDialogListener listener = null;

        /**
         * Caches Resources so the int overloads can turn string resource ids into text.
         */
        public Builder(Context context) {
            this.context = context;
            resources = context.getResources();
        }

        public Builder setPermissionBg(int res) {
            this.permissionBg = res;
            return this;
        }

        public Builder setDialogTitle(String title) {
            this.dialogTitle = title;
            return this;
        }

        public Builder setDialogContent(String content) {
            this.dialogContent = content;
            return this;
        }

        public Builder setBtnText(String text) {
            this.btnText = text;
            return this;
        }

        /**
         * Resolves the id at once through Resources.getString, which throws
         * Resources.NotFoundException for an unknown id.
         */
        public Builder setDialogTitle(int res) {
            return setDialogTitle(resources.getString(res));
        }

        public Builder setDialogContent(int res) {
            return setDialogContent(resources.getString(res));
        }

        public Builder setBtnText(int res) {
            return setBtnText(resources.getString(res));
        }

        public Builder setListener(PermissionDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values, and every such dialog
         * shares the same listener object.
         */
        public PermissionDialog build() {
            return new PermissionDialog(context, this);
        }

    }

    /**
     * Callbacks the dialog fires: onGrant after a button tap and onDismiss on every dismissal.
     */
    public interface PermissionDialogListener {
        void onGrant();

        void onDeny();

        void onDismiss();
    }

}
