// Stands in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout, not served):
// the type a refresh listener receives.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
