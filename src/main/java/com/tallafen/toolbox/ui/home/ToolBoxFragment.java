/*
 * Shows a screen of tool entries from fragment_toolbox and wires each entry to start its own
 * activity: a web page, magnifier, cleaner, dream interpretation menu, calendar and compass. The
 * layout is inflated in onCreateView and the listeners are attached in onViewCreated. The cleaner
 * entry first asks PermissionManager for storage read and write access and starts WXClearActivity
 * only on grant. The epidemic entry is the only one that reports analytics.
 */
package com.tallafen.toolbox.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.brariria.calendar.CalendarActivity;
import com.brariria.compass.CompassActivity;
import com.brariria.mirror.MagnifyActivity;
import com.tallafen.common.event.AnalyticsEvent;
import com.tallafen.common.event.TdEvent;
import com.tallafen.toolbox.R;
import com.tallafen.toolbox.ui.web.WebActivity;
import com.tallafen.toolbox.utils.SingleClickListener;
import com.brivetix.common.PermissionManager;
import com.bravalin.management.nmd.modules.phoneBoost.WXClearActivity;
import com.test.prophesy.master.ui.activities.DreamInterpretationMenuActivity;

public class ToolBoxFragment extends Fragment {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so it outlives configuration
     * changes but not the fragment's removal.
     */
    public ToolBoxViewModel mViewModel;

    /**
     * Takes no arguments and passes none, so it matches calling the public constructor.
     */
    public static ToolBoxFragment newInstance() {
        return new ToolBoxFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(ToolBoxViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_toolbox, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners go on here because the view hierarchy exists only once onCreateView has
        // returned.
        initClickListener(view);
    }

    private void initClickListener(View view) {
        // Sends broadcast_click to both analytics channels before starting WebActivity with from
        // set to "epidemic" as an extra.
        view.findViewById(R.id.epidemic).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                AnalyticsEvent.getInstance().sendEvent("broadcast_click");
                TdEvent.onEvent("broadcast_click");
                startActivity(new Intent(getActivity(), WebActivity.class)
                        .putExtra("from", "epidemic"));
            }
        });
        //放大镜
        view.findViewById(R.id.magnifier).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                startActivity(new Intent(getActivity(), MagnifyActivity.class));
            }
        });
        view.findViewById(R.id.cleaner).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Requests both storage permissions in one call; the trailing string and drawable
                // resources are the permission dialog's title, content, button text and icon.
                PermissionManager.getInstance().checkPermission(getActivity(), new String[]{
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"},
                        new PermissionManager.PermissionListener() {
                            @Override
                            public void onGrant() {
                                Intent cleanIntent = new Intent(getActivity(), WXClearActivity.class);
                                // Passes source set to "main" as an extra on the cleaner launch.
                                cleanIntent.putExtra("source", "main");
                                startActivity(cleanIntent);
                            }

                            @Override
                            public void onDeny() {

                            }
                        }, R.string.permission_dialog_title, R.string.permission_dialog_content,
                        R.string.dialog_permission_button, R.drawable.ic_permission_dialog);
            }
        });

        view.findViewById(R.id.assistant).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                startActivity(new Intent(getActivity(), DreamInterpretationMenuActivity.class));
            }
        });

        view.findViewById(R.id.calendar).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                startActivity(new Intent(getActivity(), CalendarActivity.class));
            }
        });

        view.findViewById(R.id.compass).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                startActivity(new Intent(getActivity(), CompassActivity.class));
            }
        });
    }
}
