/*
 * Screen that lets the user pick an image from a photo album, previews it and passes its path to
 * the view model for upload. initData binds a Presenter so layout clicks reach selectImage, which
 * opens the album under REQUEST_IMAGE_CODE. onActivityResult matches that code, shows the first
 * picked photo in ivAddIcon with Glide and calls viewModel.uploadImage. initViewObservable stores
 * each upload result in uploadImage.
 */
package com.fendarel.severalmedia.ui.user.draft;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.base.BaseActivity;
import com.fendarel.severalmedia.bean.DraftDetailBean;
import com.fendarel.severalmedia.bean.UploadImageResult;
import com.fendarel.severalmedia.databinding.ActivityDraftPublishBinding;
import com.fendarel.severalmedia.utils.GlideEngine;

import java.util.ArrayList;

public class DraftPublishActivity extends BaseActivity<ActivityDraftPublishBinding, DraftViewModel> {
    /**
     * Links the album launch in selectImage to the check in onActivityResult, so both must use
     * this same value.
     */
    private static final int REQUEST_IMAGE_CODE = 1001;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_draft_publish;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    /**
     * Holds the latest result from the view model's upload LiveData and stays null until one
     * arrives.
     */
    private UploadImageResult uploadImage;

    @Override
    public void initData() {
        super.initData();
        binding.setPresenter(new DraftPublishActivity.Presenter());
        DraftDetailBean draftData = (DraftDetailBean) getIntent().getSerializableExtra("draft");
        initTitleBar("我要参与", "发布", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Bound to this activity's lifecycle, so results are only delivered while it is active.
        viewModel.uploadImageLiveData.observe(this, new Observer<UploadImageResult>() {
            @Override
            public void onChanged(UploadImageResult uploadImageResult) {
                uploadImage = uploadImageResult;
            }
        });
    }

    public class Presenter {
        //选择封面
        public void selectImage() {
            EasyPhotos.createAlbum(DraftPublishActivity.this, false, true, GlideEngine.getInstance())
                    .start(REQUEST_IMAGE_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks skip this block and only reach the base class
        // handler.
        if (requestCode == REQUEST_IMAGE_CODE && resultCode == RESULT_OK) {
            if (data == null)
                return;
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Only the first selected photo is used, and its file path feeds both the preview and
            // the upload.
            String path = resultPhotos.get(0).path;
            Glide.with(this).load(path).into(binding.ivAddIcon);
            viewModel.uploadImage(path);
        }
    }
}
