package com.evtara.sy.mvp.ui;

import com.evtara.sy.mvp.ui.moduleC.ActionActivity;

/** The name under which the log-in, settings and invite screens open ActionActivity's page. */
public class WebViewActivity extends ActionActivity {
}
