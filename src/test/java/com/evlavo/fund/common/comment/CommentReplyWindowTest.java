/*
 * Calls CommentLauncher.showReplyWindow from a plain fragment inside a Robolectric
 * FragmentActivity, then inspects the dialog held by the CommentPopupDialog singleton. The first
 * test follows a reply from the hint and the disabled publish button, through typed text, to the
 * callback and the dialog closing. The second recreates the activity and checks that a
 * CommentPopupDialog is still among its fragments. The main looper is idled after each show or
 * click, so that work those calls post has run before the checks.
 */
package com.evlavo.fund.common.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlavo.fund.common.R;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A reply in the comment list: the input opens, publish stays off until text is typed, then hands the text on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CommentReplyWindowTest {

    @Test
    public void replyTextReachesTheCallbackOnPublish() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        // commitNow attaches the host synchronously, so it is already added when showReplyWindow
        // receives it.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        // Keeps every string passed to the callback, so the test can tell one publish apart from
        // none or several.
        final List<String> submitted = new ArrayList<>();

        CommentLauncher.showReplyWindow(host, new ListView(activity), null, "回复 张三", new CommentLauncher.CommentCallback() {
            @Override
            public void onCommentSubmitted(String content) {
                submitted.add(content);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Read from the CommentPopupDialog singleton, so this is the dialog the launcher has just
        // shown.
        Dialog dialog = CommentPopupDialog.getInstance().getDialog();
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.input_comment);
        TextView publish = dialog.findViewById(R.id.btn_publish_comment);
        assertEquals("回复 张三", input.getHint().toString());
        // With the input empty, publish starts disabled. Typing is simulated by setText, which the
        // next assertion expects to enable it.
        assertFalse(publish.isEnabled());

        input.setText("同意");
        assertTrue(publish.isEnabled());
        publish.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one submission with the typed text shows that publish hands the text on once.
        // The dialog must also have closed.
        assertEquals(1, submitted.size());
        assertEquals("同意", submitted.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showingInputSurvivesActivityRecreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment host = new Fragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        CommentLauncher.showReplyWindow(host, new ListView(controller.get()), null, "回复", content -> { });
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity. The check afterwards looks for a dialog
        // fragment in the new activity's fragment manager, not at the old dialog object.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CommentPopupDialog));
    }
}
