package com.fenvinia.app.ui.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinia.app.R;
import com.fenvinia.app.ui.health.HealthJobTest;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class DoctorQuestionTest extends HealthJobTest {

    private static final String ASKED = "最近总是头晕，量血压偏高，需要马上吃药吗？";

    /** From the 健康 channel's header; the feed shows the doctor entries there. */
    private void openQuestions() throws Exception {
        tapTab("健康");
        host.tap("iv_doctorQuestion");
        host.waitMs(2000);
        assertEquals("DoctorQuestionActivity", top());
    }

    /** All questions; mine asks for a login first, then lists the user's. */
    @Test
    public void allQuestionsAndMineAfterLogin() throws Exception {
        startMain();
        openQuestions();
        assertNotNull(host.find(ASKED));
        tapTab("我的");
        host.tap("登录后查看我的问答");
        logIn();
        assertEquals("DoctorQuestionActivity", top());
        assertNull("event 100 shows my list", host.find("登录后查看我的问答"));
    }

    /** A question opens with its topics and the doctor's reply. */
    @Test
    public void questionDetailShowsTheReply() throws Exception {
        startMain();
        openQuestions();
        host.tap(ASKED);
        host.waitMs(2000);
        assertEquals("DoctorQuestionDetailActivity", top());
        assertEquals(ASKED + "#高血压#", text("tv_title"));
        assertEquals("王建国", text("tv_doctorName"));
        assertTrue(text("tv_replay").startsWith("建议连续一周早晚测量血压"));
    }

    /** An empty question is refused; one with a picture and a topic is sent and listed as mine. */
    @Test
    public void askWithPictureAndTopic() throws Exception {
        startMain();
        openQuestions();
        host.tap("right_res");
        logIn();
        host.tap("right_res");
        assertEquals("DoctorQuestionCreateActivity", top());
        host.tap("btn_commit");
        host.waitMs(2000);
        assertEquals("请输入问题描述", toast());
        assertEquals("DoctorQuestionCreateActivity", top());

        host.type("et_question", "头痛三天了怎么办");
        host.tap("tv_addTopic");
        assertFalse("nothing to send yet", host.find("tv_send").isEnabled());
        host.type("et_comment", "头痛");
        host.tap("tv_send");
        assertEquals("the chosen topic shows", "头痛", text("tv_name"));
        pickPhoto();
        host.tap("btn_commit");
        host.waitMs(3000);
        assertEquals("提交成功", toast());
        assertEquals("DoctorQuestionActivity", top());

        host.back();
        openQuestions();
        tapTab("我的");
        View row = (View) host.find("头痛三天了怎么办").getParent();
        assertEquals("#头痛", ((TextView) row.findViewById(R.id.tv_topics)).getText().toString());
        assertEquals("the uploaded picture", 1, ((RecyclerView) row.findViewById(R.id.rv_pic)).getAdapter().getItemCount());
    }

    /**
     * Opens the picker from the add tile and answers it with one photo through the picker's own
     * completion (what its OK button runs on the chosen media): the host has no media store to
     * choose from. The photo is a content URI, as on Android 10+.
     */
    private void pickPhoto() throws Exception {
        Intent declared = new Intent(host.top(), PictureSelectorActivity.class);
        assertNotNull("the manifest declares the picker", host.top().getPackageManager().resolveActivity(declared, 0));
        host.tap("iv_content");
        Activity picker = host.top();
        assertEquals("PictureSelectorActivity", top());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(picker.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        LocalMedia photo = new LocalMedia();
        photo.setPath(uri.toString());
        photo.setMimeType("image/png");
        List<LocalMedia> chosen = new ArrayList<>();
        chosen.add(photo);
        Method done = PictureBaseActivity.class.getDeclaredMethod("handlerResult", List.class);
        done.setAccessible(true);
        done.invoke(picker, chosen);
        host.waitMs(2000);
        assertEquals("DoctorQuestionCreateActivity", top());
    }
}
