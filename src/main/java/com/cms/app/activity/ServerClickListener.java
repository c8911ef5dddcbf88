package com.cms.app.activity;

import core.app.main.adapter.TitleAdapter;

/**
 * Click handler for TV-show title rows. It keeps the hosting activity and the domain passed in at
 * creation.
 */
public class ServerClickListener implements TitleAdapter.OnTitleClickListener {
    public final SelectServerStreamActivity activity;
    public final String domain;


    public ServerClickListener(SelectServerStreamActivity activity, String domain) {
        this.activity = activity;
        this.domain = domain;
    }

}
