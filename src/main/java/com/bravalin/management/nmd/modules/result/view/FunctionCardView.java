/*
 * Shows one function card: an icon on a coloured background, a title, a description and a button
 * label, each picked from resource tables by the card type's ordinal. setItem binds a
 * FunctionCardModel, hides the view when the model may not be shown, and asks the model to refresh
 * its data. While attached, the view is registered on the default EventBus, and a CardInfoEvent
 * for its own type redraws the description from the model's current arguments.
 */
package com.bravalin.management.nmd.modules.result.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.event.UIEvent;
import com.bravalin.management.nmd.model.FunctionType;
import com.bravalin.management.nmd.modules.result.models.FunctionCardModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FunctionCardView extends FrameLayout implements View.OnClickListener {
    public TextView mCleanButtonText;
    public TextView mDescText;
    public ImageView mTitleImage;
    public TextView mTitleText;
    /**
     * Used for table lookups, so setItem replaces it with the model's type before any row is read.
     */
    public FunctionType mType = FunctionType.JUNK;

    /**
     * One row per function type, indexed by FunctionType ordinal: icon, background colour, title,
     * description format and button text. A type whose ordinal is 6 or more has no row, and
     * indexing it throws.
     */
    public int[][] resIds = new int[][]{

            {
                    R.drawable.notification_result_icon,
                    R.color.notification_card_color,
                    R.string.notification_title,
                    R.string.notification_result_content,
                    R.string.clean_now,
            },

            {
                    R.drawable.ic_card_battery,
                    R.color.powerBoostCardBg,
                    R.string.label_battery_saver,
                    R.string.battery_saver_card,
                    R.string.save_now,  // 省电

            },
            {
                    R.drawable.ic_card_cpu_cooler,
                    R.color.cpuCoolerCardBg,
                    R.string.label_cpu_cooler_new,
                    R.string.new_cpu_desc,
                    R.string.cool_down,  // 降温

            },


            {
                    R.drawable.ic_card_junk_clean,
                    R.color.junkCleanCardBg,
                    R.string.label_junk_clean,
                    R.string.junk_desc,
                    R.string.clean_now,  // 清理
            },
            {
                    R.drawable.ic_card_phone_boost,
                    R.color.phoneBoostCardBg,
                    R.string.phone_boost,
                    R.string.phone_boost_desc,
                    R.string.boost_now,  // 加速

            },

            {
                    R.drawable.ic_card_photo_clean,
                    R.color.blue,
                    R.string.photo_cleaner,
                    R.string.photo_clean_card_desc,
                    R.string.clean_now,  // 清理

            },
    };

    public FunctionType typeItem;

    /**
     * Description shown when a card has no arguments, indexed by the same ordinal as the rows of
     * resIds.
     */
    public int[] resNoNums = new int[]{
            R.string.notification_result_content,
            R.string.battery_saver_card_empty_new,
            R.string.new_cpu_desc,
            R.string.junk_desc_no_num,
            R.string.phone_boost_desc_no_num,
            R.string.photo_cleaner_card_home_desc
    };
    public FunctionCardModel mItem;
    public int fromMainUI = 0;


    public FunctionCardView(Context context) {
        this(context, null);
    }

    public FunctionCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.layout_function_card, this);
        findViews();
        setOnClickListener(this);
    }

    private void findViews() {
        mCleanButtonText = findViewById(R.id.cleanButtonText);
        mDescText = findViewById(R.id.descText);
        mTitleImage = (RoundCardImageView) findViewById(R.id.titleImage);
        mTitleText = findViewById(R.id.titleText);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so a detached card stops receiving
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (mType) {
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UIEvent.CardInfoEvent event) {
        // Every card receives every CardInfoEvent; only the card whose type matches redraws, and
        // only once a model with arguments has been bound.
        if (event.type == mType) {
            if (mItem != null && mItem.getArg() != null) {
                updateDesc(mItem.getArg());
            }
        }
    }

    public void setItem(FunctionCardModel item) {

        // A model that may not be shown stops here, so the card keeps its previous model and type.
        if (!item.canShow()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        } if (!item.canShow()) return;

        mItem = item;
        mType = item.getType();

        String[] arg = item.getArg();
        mTitleImage.setImageResource(resIds[mType.ordinal()][0]);
        mTitleImage.setBackgroundColor(getResources().getColor(resIds[mType.ordinal()][1]));
        mTitleText.setText(resIds[mType.ordinal()][2]);
        mCleanButtonText.setText(resIds[mType.ordinal()][4]);

        // The description is drawn before updateUI, which hands the refresh to the model's
        // updateData.
        updateDesc(arg);

        updateUI();


        switch (mType) {
            case BIG_FILE: {
                if (fromMainUI == 1) {

                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Wraps a copy of the arguments, so the model's array keeps its plain values.
     */
    public void updateDesc(Object[] arg) {
        if (arg == null || arg.length == 0) {
            mDescText.setText(resNoNums[mType.ordinal()]);
        } else {
            arg = arg.clone();
            // highlight each argument in red
            for (int i = 0; i < arg.length; i++) {
                arg[i] = "<font color=#ff0000>" + arg[i] + "</font>";
            }
            // The wrapped arguments fill the row's description format, so an argument of 120 MB
            // appears in the text as <font color=#ff0000>120 MB</font>, which Html.fromHtml turns
            // into red text.
            mDescText.setText(Html.fromHtml(getContext().getString(resIds[mType.ordinal()][3], arg)));
        }
    }

    public void updateUI() {
        // Requires a bound model; setItem calls it only after mItem is set.
        mItem.updateData();
    }


    /**
     * Colour level of a card. The model sorts by ordinal in reverse, so RED cards come before BLUE
     * ones.
     */
    public enum Level {
        BLUE, RED,

    }
}
