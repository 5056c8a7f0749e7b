/*
 * Empty view model with no state, obtained by ToolBoxFragment.
 */
package com.tallafen.toolbox.ui.home;

import androidx.lifecycle.ViewModel;

public class ToolBoxViewModel extends ViewModel {

    public ToolBoxViewModel() {
    }
}
