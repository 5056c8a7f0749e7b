/*
 * A compound view that inflates layout_tool_table into itself and fills its text, background image
 * and small icon from the tableContent, bgIcon and smallIcon XML attributes. Both shorter
 * constructors chain into the three-argument one, so init runs exactly once on every construction
 * path.
 */
package com.tallafen.toolbox.ui.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallafen.toolbox.R;
import com.tallafen.toolbox.ui.view.BamRelativeLayout;

public class ToolTableView extends BamRelativeLayout {
    public ToolTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ToolTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolTableView(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.layout_tool_table, this);
        // With no attributes, as with the one-argument constructor, the inflated layout keeps its
        // own defaults.
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ToolTableView);
            String content = arr.getString(R.styleable.ToolTableView_tableContent);
            // getResourceId returns the -1 default when the attribute is not set.
            int bgId = arr.getResourceId(R.styleable.ToolTableView_bgIcon, -1);
            int smallId = arr.getResourceId(R.styleable.ToolTableView_smallIcon, -1);
            TextView contentTv = findViewById(R.id.tv_content);
            contentTv.setText(content);
            ImageView bgIv = findViewById(R.id.iv_bg);
            bgIv.setImageResource(bgId);
            ImageView smallIcon = findViewById(R.id.iv_small_icon);
            smallIcon.setImageResource(smallId);
            // Releases the TypedArray only after every value has been read, because it must not be
            // used after recycle.
            arr.recycle();
        }
    }
}
