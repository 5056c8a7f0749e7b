package com.facebook.ads;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.p.e;
import com.facebook.ads.internal.p.g;
import com.facebook.ads.internal.s.a.j;
import com.facebook.ads.internal.s.a.y;

/**
 * Label that, in icon-only mode, starts at icon size. The first tap widens it to show the text,
 * and later taps open the ad's link.
 */
public class AdChoicesView extends RelativeLayout {

    public final NativeAdBase nativeAd;
    public final float density;
    public TextView textView;
    public String adChoicesText;
    public boolean expanded = false;

    public AdChoicesView(Context context, NativeAdBase nativeAd) {
        this(context, nativeAd, false);
    }

    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean iconOnly) {
        super(context);
        this.nativeAd = nativeAd;
        // Every pixel size below is a dimension multiplied by density and rounded.
        this.density = y.b;

        // The constructor returns early here, so the view is hidden, textView stays null and no
        // touch listener is attached.
        if (nativeAd.isAdLoaded() && !nativeAd.b().h()) {
            setVisibility(GONE);

            return;
        }
        this.adChoicesText = nativeAd.getAdChoicesText();
        // Null or empty text falls back to a fixed label.
        if (TextUtils.isEmpty(this.adChoicesText)) {
            this.adChoicesText = "AdChoices";
        }
        com.facebook.ads.internal.p.g adChoicesIcon = nativeAd.a().x();
        RelativeLayout.LayoutParams layoutParam =
                new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        this.setOnTouchListener(
                new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Only ACTION_DOWN is consumed. All other actions return false.
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            // When expanded is false, the tap only expands the view. The link
                            // opens on a later tap, and only if its URL is non-empty.
                            if (expanded) {
                                if (!TextUtils.isEmpty(AdChoicesView.this.nativeAd.getAdChoicesLinkUrl())) {

                                    com.facebook.ads.internal.s.c.g.a(
                                            new com.facebook.ads.internal.s.c.g(),
                                            AdChoicesView.this.getContext(),
                                            Uri.parse(
                                                    AdChoicesView.this
                                                            .nativeAd
                                                            .getAdChoicesLinkUrl()),
                                            nativeAd.c());
                                }
                            } else {
                                expand();
                            }
                            return true;
                        }

                        return false;
                    }
                });

        textView = new TextView(getContext());
        this.addView(textView);
        LayoutParams textViewLayoutParam =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // In text mode expanded starts true, so the first tap opens the link. Icon-only mode also
        // needs an icon to be available.
        if (!iconOnly || adChoicesIcon == null) {
            expanded = true;
        } else {
            textViewLayoutParam.addRule(
                    ALIGN_PARENT_RIGHT, addIcon(adChoicesIcon).getId());
            // Zero width keeps the text hidden until expand() grows it.
            textViewLayoutParam.width = 0;
            // Example: icon width 16 and density = 2 give round((16 + 4) * 2) = 40 px.
            layoutParam.width = Math.round((adChoicesIcon.b() + 4) * density);
            layoutParam.height = Math.round((adChoicesIcon.c() + 2) * density);
        }
        this.setLayoutParams(layoutParam);
        textViewLayoutParam.addRule(CENTER_VERTICAL, TRUE);
        textView.setLayoutParams(textViewLayoutParam);
        textView.setSingleLine();

        textView.setText(adChoicesText);
        textView.setTextSize(10);

        textView.setTextColor(0xffbdc1c9);

        j.a(this, j.INTERNAL_AD_CHOICES_ICON);
        j.a(textView, j.INTERNAL_AD_CHOICES_ICON);
    }

    /**
     * Adds the icon at the left, sized icon.b() by icon.c() times density and centred vertically.
     * It is returned so the caller can use its id.
     */
    private ImageView addIcon(com.facebook.ads.internal.p.g adChoicesIcon) {
        ImageView adChoicesIconView = new ImageView(getContext());
        this.addView(adChoicesIconView);
        LayoutParams layoutParams =
                new LayoutParams(
                        Math.round(adChoicesIcon.b() * density),
                        Math.round(adChoicesIcon.c() * density));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(CENTER_VERTICAL, TRUE);
        layoutParams.setMargins(
                Math.round(4 * density),
                Math.round(2 * density),
                Math.round(2 * density),
                Math.round(2 * density));
        adChoicesIconView.setLayoutParams(layoutParams);
        e.a(adChoicesIcon, adChoicesIconView);
        return adChoicesIconView;
    }

    /**
     * Widens the view by the text width plus 4 * density over 300 ms. Example: startWidth 40,
     * text 60 px, density = 2 gives endWidth 40 + 68 = 108. expanded is set first, so taps during
     * the animation already open the link.
     */
    private void expand() {
        // calculate the max width
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        int textWidth = Math.round(paint.measureText(adChoicesText) + density * 4.0F);
        final int startWidth = getWidth();
        final int endWidth = textWidth + startWidth;

        expanded = true;
        Animation animation =
                new Animation() {
                    @Override
                    public void applyTransformation(
                            float interpolatedTime, Transformation transformation) {
                        // On each frame, the text width equals the growth so far, so at the end it
                        // equals textWidth.
                        int width = (int) (startWidth + (endWidth - startWidth) * interpolatedTime);
                        AdChoicesView.this.getLayoutParams().width = width;
                        AdChoicesView.this.requestLayout();
                        textView.getLayoutParams().width = width - startWidth;
                        textView.requestLayout();
                    }

                    @Override
                    public boolean willChangeBounds() {
                        return true;
                    }
                };

        animation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        layout(getLeft(), getTop(), endWidth, getBottom());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
        animation.setDuration(300);
        animation.setFillAfter(true);
        startAnimation(animation);
    }

}
