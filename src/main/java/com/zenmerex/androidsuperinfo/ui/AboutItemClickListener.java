/*
 * Turns a tap on a row of the about list into an action, launched from the activity it holds:
 * three rows start app screens and one opens feedback.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.fb.UMFeedbackService;

final class AboutItemClickListener implements AdapterView.OnItemClickListener {
    final AboutActivity activity;

    AboutItemClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    /**
     * Rows follow AboutActivity's order: author, help, feedback, introduction.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside 0 to 3 matches no case and the tap does nothing.
        switch (position) {
            case 0:
                activity.startActivity(new Intent(activity, AuthorActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, HelpActivity.class));
                break;
            case 2:
                // The feedback row goes through the feedback service instead of an Intent to an
                // app screen.
                UMFeedbackService.openUmengFeedbackSDK(activity);
                break;
            case 3:
                activity.startActivity(new Intent(activity, GuideActivity.class));
                break;
        }
    }
}
