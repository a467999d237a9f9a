package com.pelnora.mobile110.database;

import static org.junit.Assert.assertEquals;

import com.pelnora.mobile110.model.PushMessage;
import com.pelnora.util.PreferenceStore;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The message centre's store (asset script app_messages.sql): paging per group and unread counts. */
@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {

    @Test
    public void pagesByGroupNewestFirstAndCountsUnread() {
        // the store keeps the database of the first application that asked for it: this test's own
        ReflectionHelpers.setStaticField(MessageStore.class, "instance", null);
        PreferenceStore.setStringPref(RuntimeEnvironment.getApplication(), "key_u_id", "7");
        MessageStore store = MessageStore.getInstance();
        // ids 1..45: odd ones system notices, even ones move-car; 1..3 already read
        for (int i = 1; i <= 45; i++) {
            PushMessage m = new PushMessage();
            m.msg_id = String.valueOf(i);
            m.title = "t" + i;
            m.category = i % 2 == 1 ? PushMessage.MSG_GROUP_SYSTEM : PushMessage.MSG_GROUP_MOVE_CAR;
            m.isRead = i <= 3;
            store.insert(m);
        }

        ArrayList<PushMessage> first = store.queryPageByCategory(Integer.MAX_VALUE, PushMessage.MSG_GROUP_SYSTEM);
        assertEquals(20, first.size());
        assertEquals("45", first.get(0).msg_id);
        ArrayList<PushMessage> next = store.queryPageByCategory(Integer.parseInt(first.get(19).msg_id), PushMessage.MSG_GROUP_SYSTEM);
        assertEquals(3, next.size());
        assertEquals("1", next.get(2).msg_id);

        assertEquals(42, store.countUnread());
        ArrayList<PushMessage> groups = store.queryLatestPerCategory();
        assertEquals(2, groups.size());
        assertEquals("45", groups.get(0).msg_id);
        assertEquals(21, groups.get(0).unReadCount);

        store.markReadByCategory(PushMessage.MSG_GROUP_SYSTEM);
        assertEquals(21, store.countUnread());
    }
}
