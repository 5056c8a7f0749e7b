/*
 * Shows a permission prompt whose icon and title depend on a type (GPS, camera or storage) and
 * reports the user's choice through DialogListener. Both buttons play the press animation from
 * AnimationUtils and act only when it ends: cancel notifies the listener and dismisses, while
 * confirm dismisses only if the listener returns true. The type is a static field shared by every
 * instance and is read once in onCreate, so setDialogType must be called before the dialog is
 * first shown.
 */
package com.brariria.mirror.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brariria.R;

public class PermissDialog extends Dialog {
    public ImageView tilteImg;
    public TextView typeTv;
    /**
     * Defaults to GPS_TYPE, so a dialog shown without setDialogType gets the GPS icon and title.
     */
    public static int DIALOG_TYPE = 1;

    public static int GPS_TYPE = 1;
    public static int CAMERA_TYPE = 2;
    public static int SDCRAD_TYPE = 3;

    public DialogListener mlistener;

    public PermissDialog(@NonNull Context context) {
        super(context, R.style.coinDialog);
    }

    public PermissDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.coinDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permisss_dialog);
        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        tilteImg = findViewById(R.id.dl_title_img);
        typeTv = findViewById(R.id.dl_type_tv);
        TextView cancelTv = findViewById(R.id.dl_cancel_tv);
        TextView confirmTv = findViewById(R.id.dl_confirm_tv);

        // A type matching none of the three constants leaves the title empty and the icon as the
        // layout sets it.
        String title = "";
        if (DIALOG_TYPE == GPS_TYPE) {
            tilteImg.setImageResource(R.drawable.permiss_gps);
            title = "GPS开启权限";
        } else if (DIALOG_TYPE == CAMERA_TYPE) {
            tilteImg.setImageResource(R.drawable.permiss_camera);
            title = "相机开启权限";
        } else if (DIALOG_TYPE == SDCRAD_TYPE) {
            tilteImg.setImageResource(R.drawable.permiss_store);
            title = "读写开启权限";
        }
        typeTv.setText(title);

        cancelTv.setOnClickListener(v -> {
            cancelTv.setSelected(true);
            AnimationSet myAnimationSet = AnimationUtils.getAnimation();

            myAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The listener runs before dismiss, while the dialog is still showing.
                    if (mlistener != null) mlistener.cancelClick();
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            cancelTv.startAnimation(myAnimationSet);

        });

        confirmTv.setOnClickListener(v->{
            AnimationSet myAnimationSet = AnimationUtils.getAnimation();
            myAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // With no listener set, confirm only animates and the dialog stays open;
                    // confirmClick returning false also keeps it open.
                    boolean close = mlistener != null ? mlistener.confirmClick(getDialogType()) : false;
                    if (close) dismiss();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            confirmTv.startAnimation(myAnimationSet);
        });
    }
    public void showDialog() {
        show();
    }

    public void setDialogType(int type) {
        DIALOG_TYPE = type;
    }

    public static int getDialogType() {
        return DIALOG_TYPE;
    }

    public void setlistener(DialogListener l) {
        mlistener = l;
    }

    public interface DialogListener {
        boolean confirmClick(int type);
        void cancelClick();
    }
}
