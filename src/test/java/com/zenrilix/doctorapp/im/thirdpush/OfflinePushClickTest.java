package com.zenrilix.doctorapp.im.thirdpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.AppTest;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Store;

/** A tap on an IM notification opens the chat it came from. */
public class OfflinePushClickTest extends AppTest {

    @Test
    public void aChatNotificationOpensThatChatAndAnUnknownOneNothing() throws Exception {
        startSignedIn();
        Store.Patient wang = server.store().patientsOf(UserDao.getLoginUserId(), false).get(0);
        ChatNewActivity chat = open(ChatNewActivity.class, push("{\"version\":1,\"action\":1,\"chatType\":1,"
                + "\"sender\":\"" + wang.id() + "\",\"nickname\":\"王芳\"}"));
        assertTrue(!chat.isFinishing());
        assertNotNull(find(chat.getWindow().getDecorView(), "王芳"));

        ChatNewActivity old = open(ChatNewActivity.class, push("{\"version\":2,\"action\":1,\"sender\":\"20002\"}"));
        assertTrue(old.isFinishing());
    }

    /** The intent the push service hands to the app when its notification is tapped: the payload in "ext". */
    private static Intent push(String entity) {
        return new Intent(RuntimeEnvironment.getApplication(), ChatNewActivity.class)
                .putExtra("ext", "{\"entity\":" + entity + "}");
    }
}
