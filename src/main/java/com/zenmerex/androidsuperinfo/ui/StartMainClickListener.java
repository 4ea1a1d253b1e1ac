/*
 * Click handler for the guide pager. It starts MainActivity from the adapter's owning activity and
 * then finishes that owner, so the guide is not left behind it.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.content.Intent;
import android.view.View;

final class StartMainClickListener implements View.OnClickListener {

    final GuideActivity.MyPagerAdapter adapter;

    StartMainClickListener(GuideActivity.MyPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.owner, MainActivity.class);
        adapter.owner.startActivity(intent);

        adapter.owner.finish();
    }
}
