/*
 * Tests the profile screen opened from the avatar on the Personal tab. It covers nickname, gender
 * and birthday edits through popups and a date picker, an avatar upload through the Matisse
 * picker, and the refusal of a bad nickname or a missing photo permission. Each edit is checked on
 * screen and again in the member that the Personal tab passes to a newly opened profile. A value
 * that changed only in the open screen would therefore fail.
 */
package com.callenia.app.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callenia.app.AppTestCase;
import com.callenia.app.Constants;
import com.callenia.app.R;
import com.callenia.app.model.bean.PersonalResult;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.zhihu.matisse.MatisseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalInformationActivityTest extends AppTestCase {

    /** Taps the avatar on the Personal tab: the profile screen, and the member the tab handed it. */
    private static PersonalInformationActivity openProfile(MainTabActivity main) {
        click(main, R.id.image_head);
        return next(main, PersonalInformationActivity.class);
    }

    /**
     * Reads the PersonalResult the tab put in the intent under personalResult. Opening the profile
     * again is how these tests see what the tab last loaded.
     */
    private static PersonalResult shownMember(Activity profile) {
        return (PersonalResult) profile.getIntent().getSerializableExtra("personalResult");
    }

    /**
     * Takes the latest popup window from the shadow application. The isShowing assertion catches a
     * click that opened nothing before its content view is searched.
     */
    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    @Test
    public void editsNicknameGenderAndBirthday() {
        newMember();
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        PersonalInformationActivity profile = openProfile(main);
        assertEquals("还没设置哦", text(profile, R.id.tv_sex));

        click(profile, R.id.layout_nickname);
        ((EditText) popup().findViewById(R.id.et_nick_name)).setText("海边的鱼");
        click(popup().findViewById(R.id.iv_submit));
        assertEquals("昵称修改成功", toast());
        assertEquals("海边的鱼", text(profile, R.id.tv_nick_name));

        click(profile, R.id.layout_gender);
        // btn_pick_photo in the gender popup picks the gender shown as 女, which the final
        // assertion reads back as "02".
        click(popup().findViewById(R.id.btn_pick_photo));
        assertEquals("性别修改成功", toast());
        assertEquals("女", text(profile, R.id.tv_sex));

        click(profile, R.id.layout_birth_day);
        // The date picked here must show zero-padded as 1990-05-20.
        pick(1990, 5, 20);
        assertEquals("出生日期修改成功", toast());
        assertEquals("1990-05-20", text(profile, R.id.tv_birthday));

        // The Personal tab's login text follows the new nickname without reopening the tab.
        assertEquals("海边的鱼", text(main, R.id.tv_login));
        PersonalResult shown = shownMember(openProfile(main));
        assertEquals(Arrays.asList("海边的鱼", "02", "1990-05-20"),
                Arrays.asList(shown.getNickName(), shown.getSex(), shown.getBirthday()));
    }

    @Test
    public void changesTheAvatar() throws Exception {
        newMember();
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        PersonalInformationActivity profile = openProfile(main);
        // Photo permissions are granted first. Without them the header click shows a permission
        // dialog instead of starting the picker, as the third test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.PHOTO_PERMISSIONS);
        click(profile, R.id.layout_header);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());

        // Seven bytes are written into the cache dir. They stand for the cropped picture the
        // picker hands back, and the upload must keep them byte for byte.
        File picked = new File(profile.getCacheDir(), "crop_1.png");
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picked.toPath(), image);
        // Returns the file path under Matisse's selection key as the picker's result. idle lets
        // the upload and profile update run.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(picked.getPath()))));
        idle();

        // The new avatar URL must contain img/upload-, and reading it must yield exactly the bytes
        // that were picked.
        String url = shownMember(openProfile(main)).getImages();
        assertTrue(url, url.contains("img/upload-"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
    }

    @Test
    public void nicknameMustBeTwoToTenCharactersAndTheAvatarNeedsPhotoPermissions() {
        newMember();
        PersonalInformationActivity profile = openProfile(personalTab(start(MainTabActivity.class)));
        String before = text(profile, R.id.tv_nick_name);
        click(profile, R.id.layout_nickname);
        // A one-character and an eleven-character nickname both fall outside 2 to 10. Both get the
        // same toast and leave the shown nickname unchanged.
        for (String name : new String[]{"鱼", "一二三四五六七八九十一"}) {
            ((EditText) popup().findViewById(R.id.et_nick_name)).setText(name);
            click(popup().findViewById(R.id.iv_submit));
            assertEquals("请输入2-10位昵称", toast());
        }
        assertEquals(before, text(profile, R.id.tv_nick_name));

        // Cleared so the null check below sees only what the header click starts. With no photo
        // permission granted, the click starts nothing and shows the permission dialog.
        shadowOf(profile).clearNextStartedActivities();
        click(profile, R.id.layout_header);
        assertNull(shadowOf(profile).getNextStartedActivity());
        TextView ask = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertTrue(ask.getText().toString().startsWith("未获取相机、存储空间的使用权限"));
    }
}
