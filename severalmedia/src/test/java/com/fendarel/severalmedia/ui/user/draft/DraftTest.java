/*
 * Both tests log in through LoggedInTest.login, then reach the draft screens from the mine page or
 * by intent. The first opens a submission theme's page, then checks that a refresh with the server
 * stopped keeps the rows; the second hands the picker activity a picture result, then downloads
 * the file from the url the publish screen stored and compares it byte for byte with what was
 * picked.
 */
package com.fendarel.severalmedia.ui.user.draft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fendarel.severalmedia.LoggedInTest;
import com.fendarel.severalmedia.bean.UploadImageResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DraftTest extends LoggedInTest {

    @Test
    public void submissionThemesOpenTheirDraftPage() throws Exception {
        login();
        host.tap("我的投稿");
        host.waitMs(1500);
        host.tap("my_draft");
        host.waitMs(1500);
        assertEquals("DraftListActivity", host.top().getClass().getSimpleName());
        host.tap("我和我的社区");
        // A theme row opens its contribution page by the theme's id, 2 here.
        assertTrue(host.screen().contains("/h5/contribution-detail?id=2\""));
        host.back();
        // with the server out of reach a refresh ends, keeping the rows
        server.stop();
        // The swipe acts on the list that holds the row with this text; the server stays stopped
        // for the rest of the test.
        host.swipe("我和我的社区", false);
        host.waitMs(1000);
        assertNull(host.find("正在刷新..."));
        assertNotNull(host.find("我和我的社区"));
    }

    @Test
    public void publishPicksACoverAndUploadsIt() throws Exception {
        login();
        host.start("DraftPublishActivity", new Intent());
        host.tap("iv_add_icon");
        Activity picker = host.top();
        // The add tap puts the picker activity on top, which forwards the choice to the system
        // picker.
        assertEquals("PickerProxyActivity", picker.getClass().getSimpleName());
        // the system picker answers with a picture
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cover.png");
        // A short fixed byte sequence is written as the picked file; the same array is compared
        // with the download at the end.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        // The intent must match the one the picker started, action, category and type alike, for
        // the result to be routed back to it.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.waitMs(1500);
        Activity publish = host.top();
        assertEquals("DraftPublishActivity", publish.getClass().getSimpleName());
        // The upload answer is held in the private uploadImage field, so it is read by reflection.
        Field field = DraftPublishActivity.class.getDeclaredField("uploadImage");
        field.setAccessible(true);
        UploadImageResult uploaded = (UploadImageResult) field.get(publish);
        Request get = new Request.Builder().url(uploaded.getFileurl()).build();
        // A plain OkHttp client fetches the file url; equal bytes show the upload reached the
        // server unchanged.
        assertArrayEquals(bytes, new OkHttpClient().newCall(get).execute().body().bytes());
        // "发布" does nothing, as the code has it
        host.tap("发布");
        assertEquals(publish, host.top());
    }
}
