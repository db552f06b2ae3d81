/*
 * Checks the message list's unread dots, the fold state of rows and both ways of marking messages
 * read, against the state kept by the stub server. dots and unfolded turn the visible rows into
 * one character each, so a whole list is compared as a short string; unread counts the account's
 * unread messages on the server side under its lock.
 */
package com.galderio.laiyintribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.galderio.laiyintribe.AppDriver;
import com.galderio.laiyintribe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    /** One character per row, newest first: '*' unread dot shown, '-' none. */
    private static String dots(RecyclerView list) {
        StringBuilder b = new StringBuilder();
        // Reads only the attached child views, so rows scrolled out of the list do not appear in
        // the string.
        for (int i = 0; i < list.getChildCount(); i++)
            b.append(list.getChildAt(i).findViewById(R.id.iv_unread_flag).getVisibility() == View.VISIBLE ? '*' : '-');
        return b.toString();
    }

    /** One character per row: '+' unfolded (its time shows), '-' folded. */
    private static String unfolded(RecyclerView list) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            b.append(list.getChildAt(i).findViewById(R.id.tv_message_time).getVisibility() == View.VISIBLE ? '+' : '-');
        return b.toString();
    }

    /**
     * Counting under the lock keeps the tally consistent while the app's requests change the read
     * flags.
     */
    private static int unread(State.User u) {
        synchronized (AppDriver.server().state) {
            int n = 0;
            for (State.Message m : AppDriver.server().state.messagesOf(u)) if (!m.read) n++;
            return n;
        }
    }

    @Test
    public void readsOneThenAllMessages() {
        State.User u = AppDriver.signIn();
        State.Message latest;
        synchronized (AppDriver.server().state) {
            // One read and one unread message are added; with the message the account already has,
            // three rows are expected, and "*-*" reads newest first: the newest unread, the read
            // one, then that older unread one.
            AppDriver.server().state.message(u, "2", "消息甲").read = true;
            latest = AppDriver.server().state.message(u, "2", "消息乙");
        }
        // as the home screen's message bar opens it
        MessageListActivity a = AppDriver.start(MessageListActivity.class, MessageListActivity.getIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = a.findViewById(R.id.rv_factor_list);
        assertTrue(AppDriver.waitFor(() -> list.getChildCount() == 3, 5000));
        assertTrue(AppDriver.texts(list).startsWith("消息乙\n"));
        assertEquals("*-*", dots(list));

        // Tapping the newest row's content marks it read on the server, so the unread count drops
        // from 2 to 1, and unfolds that row, giving "+--".
        list.getChildAt(0).findViewById(R.id.tv_message_content).performClick();
        assertTrue(AppDriver.waitFor(() -> unread(u) == 1, 5000));
        synchronized (AppDriver.server().state) {
            assertTrue(latest.read);
        }
        assertEquals("--*", dots(list));
        assertEquals("+--", unfolded(list));

        Menu menu = ((Toolbar) a.findViewById(R.id.common_title_tb)).getMenu();
        assertEquals("全部已读", menu.findItem(R.id.action_message_all_read).getTitle().toString());
        synchronized (AppDriver.server().state) {
            // Added before "all read", so the reload brings four rows, the new one first.
            AppDriver.server().state.message(u, "2", "消息丙");   // the reload shows it in the unfolded row's place
        }
        menu.performIdentifierAction(R.id.action_message_all_read, 0);
        assertTrue(AppDriver.waitFor(() -> unread(u) == 0, 5000));
        // After the reload all four rows are read and none is unfolded, hence "----" for both
        // strings.
        assertTrue(AppDriver.waitFor(() -> dots(list).equals("----"), 5000));
        assertTrue(AppDriver.texts(list).startsWith("消息丙\n"));
        assertEquals("----", unfolded(list));
    }
}
