/*
 * Builds and publishes a post of text, album media chosen through PicSelHelp or one recorded audio
 * clip, plus up to five labels and visibility options. Clicks arrive in onViewClicked; pictures
 * land in picAdapter's data, while a recording is made through Mp3RecorderManager and kept in
 * recordPath. The two media kinds exclude each other, since each entry point refuses to open while
 * the other holds data. Publishing runs publishPre, then uploadWithMedia (QiNiuUtil uploads), then
 * publish, which sends an ArticleModel through ArticleService. Keyboard, media and label
 * visibility all feed updateETHeight, which resizes the text field to fit what is shown.
 */
package com.evvazo.evvazo.ui.fragment.create;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.MediaUtils;
import com.orhanobut.logger.Logger;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.ArticleService;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.mode.ArticleModel;
import com.evvazo.evvazo.ui.activity.ASLabelChooseActivity;
import com.evvazo.evvazo.ui.activity.CreateActivity;
import com.evvazo.evvazo.ui.adapter.GridImageAdapter;
import com.evvazo.evvazo.ui.dialog.ArticleVisiableChooseDialog;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.MediaTypeUtil;
import com.evvazo.evvazo.utils.Mp3RecorderManager;
import com.evvazo.evvazo.utils.QiNiuUtil;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.view.FullyGridLayoutManager;
import com.evvazo.evvazo.view.SoftKeyBoardListener;
import com.evvazo.evvazo.view.pictureselect.PicSelHelp;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.base.BaseFragment;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.KeyboardUtils;
import com.zl.frame.utils.ScreenUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.WidgetUtils;
import com.zl.frame.utils.need.RequestBodyUtil;
import com.zl.frame.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import retrofit2.Retrofit;

/**
 * RuntimePermissions makes PermissionsDispatcher generate
 * FragmentArticleCreatePermissionsDispatcher, whose WithPermissionCheck methods run the
 * NeedsPermission methods below only once the listed permissions are granted.
 */
@RuntimePermissions
public class FragmentArticleCreate extends BaseFragment {

	@BindView(R.id.et_aca_content)
	EditText etContent;

	@BindView(R.id.rl_aca_publsh)
	RelativeLayout rlPublish;

	@BindView(R.id.rv_aca_pics)
	RecyclerView rvPics;

	@BindView(R.id.tfl_aca_article_label)
	TagFlowLayout tflArticleLabels;

	@BindView(R.id.ib_aca_choose_pic)
	ImageButton ibChoosePic;

	@BindView(R.id.ib_aca_choose_voice)
	ImageButton ibChooseVoice;

	@BindView(R.id.ll_aca_bottom)
	LinearLayout llBottom;

	@BindView(R.id.llVoice)
	LinearLayout mVoiceLayout;

	@BindView(R.id.tv_lcv_hint)
	TextView tvRecordHint;

	@BindView(R.id.iv_lcv_ok)
	ImageView ivRecordSend;

	@BindView(R.id.iv_lcv_cancel)
	ImageView ivRecordCancel;

	@BindView(R.id.tv_lcv_time)
	TextView tvRecordTime;

	@BindView(R.id.iv_lcv_voice)
	ImageView ivRecordStart;

	@BindView(R.id.tv_aca_visiable_range)
	TextView tvVisiableRange;

	@BindView(R.id.rl_ica_audio)
	RelativeLayout rlAudioInfo;

	@BindView(R.id.tv_aca_audio_time)
	TextView tvAudioTime;

	/**
	 * Owns the selected pictures; its data list starts as mData, and its size decides whether
	 * audio recording may be opened and whether the post counts as empty.
	 */
	private GridImageAdapter picAdapter;

	/**
	 * Last second count reported by the recorder; onRecording uses it to skip repeated ticks, and
	 * onFinishedRecord treats 0 as an empty recording.
	 */
	private int recordTime;
	/**
	 * Length in seconds of the last finished recording, shown on the audio card by
	 * addRecordContent.
	 */
	private int recordDuration;
	/**
	 * True between a start click and the matching stop click; startOrStopRecord toggles on it.
	 */
	private boolean isRecording;
	/**
	 * True when a finished recording can be played back from the record panel instead of starting
	 * a new one.
	 */
	private boolean isRecordDone;

	/**
	 * Visibility range sent with the post: 1, 2 and 3 select setVisibleAll, setVisibleFans and
	 * setVisibleOwn in publish; set from the visibility dialog.
	 */
	private int visiableRangeFlag = 1;
	/**
	 * Visibility time span: 1, 2 and 3 select setTimeAll, setTimeOneMonth and setTimeThreeDays in
	 * publish.
	 */
	private int visiableTimeFlag = 1;
	private boolean forbidDownload;
	private boolean forbidForward;

	/**
	 * Path of the attached recording; empty or null means no audio. A non-empty value blocks
	 * picture choosing and makes uploadWithMedia upload the audio.
	 */
	private String recordPath;
	/**
	 * Kept in step by the soft keyboard listener; updateETHeight and showBottomVoice read both
	 * values.
	 */
	private boolean isShowKeyboard;
	private int keyboardHeight;

	private ArticleVisiableChooseDialog visiableChooseDialog;

	private ArrayList<String> articleLabels;
	/**
	 * Request code for the label chooser, matched in onActivityResult.
	 */
	public static int REQUEST_ARTICLE_LABEL = 1001;
	/**
	 * Created in uploadWithMedia and dismissed by every upload or publish outcome, so publish must
	 * only run after uploadWithMedia.
	 */
	private LoadingDialog publishDialog;

	/**
	 * Set from the visibility dialog; when true, publish marks the post with setIsOrigin(0).
	 */
	private boolean isCarry;
	/**
	 * Mirrors the agreement checkbox and starts true; publishPre refuses to publish while it is
	 * false.
	 */
	private boolean isAgreeGy;

	private List<LocalMedia> mData;

	@Override
	protected void initAllMembersView(Bundle savedInstanceState) {
		mData = new ArrayList<>();
		articleLabels = new ArrayList<>();

		// Starts true so the default agrees with the checkbox being checked.
		isAgreeGy = true;
		// initRV must run before initAllMembersListener, because initRVListener registers
		// listeners on the picAdapter created here.
		initRV();
		initLabels();
		initRecordHanager();
	}

	@Override
	protected void initAllMembersListener() {
		initRVListener();
		initKeyBoardListener();
	}

	@Override
	public int getLayout() {
		return R.layout.activity_create_article;
	}

	private void initRV() {
		// Four columns, matching the selection maximum of four set below, so a full selection
		// fills one row.
		FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
		rvPics.setLayoutManager(manager);
		// Turning off change animations makes changed items rebind in place instead of
		// cross-fading.
		RecyclerView.ItemAnimator itemAnimator = rvPics.getItemAnimator();
		if (itemAnimator != null) {
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}
		rvPics.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(2), false));
		picAdapter = new GridImageAdapter(getActivity(), mData);
		picAdapter.setSelectMax(4);
		picAdapter.bindRecyclerView(rvPics);
		rvPics.setAdapter(picAdapter);
	}

	private void initLabels() {
		// The adapter wraps the articleLabels list itself, so onActivityResult changes that list
		// in place and then calls notifyDataChanged instead of replacing it.
		tflArticleLabels.setAdapter(new TagAdapter<String>(articleLabels) {
			@Override
			public View getView(FlowLayout parent, int position, String label) {
				TextView tvLabel = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_article, tflArticleLabels, false);
				tvLabel.setText(label);
				return tvLabel;
			}
		});
	}

	/**
	 * Sets up the shared recorder and routes its callbacks into this screen's record panel and
	 * record state fields.
	 */
	private void initRecordHanager() {
		Mp3RecorderManager.getInstance().init(getActivity());
		Mp3RecorderManager.getInstance().setOnRecordListener(new Mp3RecorderManager.OnRecordListener() {
			@Override
			public void onRecordStart() {
				tvRecordTime.setVisibility(View.VISIBLE);
				tvRecordTime.setText("0s");
			}

			@Override
			public void onRecording(int time) {
				// The recorder may report the same second several times; only a new value updates
				// the label.
				if (time == recordTime) {
					return;
				}

				// A tick of 0 leaves the "0s" written by onRecordStart in place.
				if (time > 0) {
					tvRecordTime.setText(time + "s");
				}
				recordTime = time;
			}

			@Override
			public void onEffect() {
				tvRecordHint.setText(R.string.shengka_create_record_studio_hint_5);
			}

			@Override
			public void onError(String errorInfo) {
				ToastUtils.showShort("出错了：" + errorInfo);
				isRecording = false;
				MediaPlayerManager.getInstance().stop();
			}

			@Override
			public void onFinishedRecord() {
				// The path is read from the recorder even for an empty recording, but
				// reloadRecordUI clears it again in that branch.
				recordPath = Mp3RecorderManager.getInstance().getStardardOutFileName();
				// A recording that never passed a whole second counts as nothing: the panel resets
				// and no duration is kept. Otherwise, for example, a last tick of 7 stores
				// recordDuration 7 and turns the start button into a play button.
				if (recordTime == 0) {
					isRecordDone = false;
					isRecording = false;
					reloadRecordUI();
				} else {
					recordDuration = recordTime;
					isRecordDone = true;
					isRecording = false;
					tvRecordHint.setText(R.string.chat_record_click_to_play);
					ivRecordStart.setImageResource(R.drawable.chat_record_voice_over);
				}
			}
		});
	}


	/**
	 * Tapping a picture opens it for editing through PicSelHelp; the add cell goes through the
	 * same storage permission check as the toolbar button.
	 */
	private void initRVListener() {
		picAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
			           @Override
			           public void onItemClick(View v, int position) {
				           PicSelHelp.edit(getActivity(), picAdapter, position);
			           }

			           @Override
			           public void openPicture() {
				           FragmentArticleCreatePermissionsDispatcher.openAlbumWithPermissionCheck(FragmentArticleCreate.this);
			           }
		           }
		);

		// When the adapter reports that every picture was deleted, the text field is resized to
		// take back the grid's height.
		picAdapter.setOnAllDeleteListener(new GridImageAdapter.OnAllDeleteListener() {
			@Override
			public void deleteAll() {
				updateETHeight();
			}
		});
	}

	/**
	 * Records keyboard state for updateETHeight and slides the bottom bar with the keyboard.
	 */
	private void initKeyBoardListener() {
		SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
			@Override
			public void keyBoardShow(int height) {
				isShowKeyboard = true;
				keyboardHeight = height;
				transBottomView(true, height);
			}

			@Override
			public void keyBoardHide(int height) {
				isShowKeyboard = false;
				keyboardHeight = height;
				transBottomView(false, height);
			}
		});
	}

	/**
	 * One Butter Knife handler serves every clickable view and dispatches on the view id.
	 */
	@OnClick({R.id.iv_aca_back, R.id.iv_aca_publish, R.id.btn_aca_add_article_label, R.id.ib_aca_choose_pic,
			  R.id.ib_aca_choose_voice, R.id.iv_lcv_voice, R.id.iv_lcv_cancel, R.id.iv_lcv_ok,
			  R.id.tv_aca_audio_delete, R.id.ll_aca_visiable_range, R.id.rl_ica_audio, R.id.tv_aca_publish_gy})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.iv_aca_back) {
			((CreateActivity) getActivity()).back();
		} else if (id == R.id.iv_aca_publish) {
			publishPre();
		} else if (id == R.id.btn_aca_add_article_label) {
			addArticleLabel();
		} else if (id == R.id.ib_aca_choose_pic) {
			toChoosePic();
		} else if (id == R.id.ib_aca_choose_voice) {
			showBottomVoice();
		} else if (id == R.id.iv_lcv_voice) {
			recordStartOrPlay();
		} else if (id == R.id.iv_lcv_cancel) {
			recordCancel();
		} else if (id == R.id.iv_lcv_ok) {
			addRecordContent();
		} else if (id == R.id.rl_ica_audio) {
			recordPlay();
		} else if (id == R.id.ll_aca_visiable_range) {
			openVisiableChooseDialog();
		} else if (id == R.id.tv_aca_audio_delete) {
			deleteRecord();
		} else if (id == R.id.tv_aca_publish_gy) {
			RouteUtil.toConvention(getActivity());
		}
	}

	/**
	 * Only the agreement checkbox is bound here, so the id check always matches; the flag follows
	 * the checked state.
	 */
	@OnCheckedChanged(R.id.cb_aca_publish_agree)
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		int id = compoundButton.getId();
		if (id == R.id.cb_aca_publish_agree) {
			if (isChecked) {
				isAgreeGy = true;
			} else {
				isAgreeGy = false;
			}
		}
	}

	/**
	 * Runs only after storage permissions are granted; the current selection is passed in so the
	 * picker starts from it, and the result replaces it.
	 */
	@NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
	public void openAlbum() {
		PicSelHelp.open(getActivity(), picAdapter.getData(), new PicSelHelp.OnDoneListener() {
			@Override
			public void done(ArrayList<LocalMedia> result) {
				analyticalSelectResults(result);
			}
		});
	}

	/**
	 * The rationale step proceeds at once without showing any explanation; the same holds for the
	 * record permissions below.
	 */
	@OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
	public void showRationaleForOpenAlbum(final PermissionRequest request) {
		request.proceed();
	}

	@OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
	public void showDeniedForOpenAlbum() {
		ToastUtils.showShort("拒绝权限，您将无法选择相册中的图片");
	}


	@OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
	public void showNeverAskForOpenAlbum() {
		ToastUtils.showShort("拒绝权限，您将无法选择相册中的图片，请去设置中打开此权限");
	}

	/**
	 * Runs the start/stop toggle only once microphone and storage permissions are granted.
	 */
	@NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
	public void openRecord() {
		startOrStopRecord();
	}

	@OnShowRationale({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
	public void showRationaleForOpenRecord(final PermissionRequest request) {
		request.proceed();
	}

	@OnPermissionDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
	public void showDeniedForOpenRecord() {
		ToastUtils.showShort("拒绝权限，您将无法使用录音功能");
	}

	@OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
	public void showNeverAskForOpenRecord() {
		ToastUtils.showShort("拒绝权限，您将无法录音，请去设置中打开此权限");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding the result is needed for the generated dispatcher to call the granted, denied
		// or never-ask handler.
		FragmentArticleCreatePermissionsDispatcher.onRequestPermissionsResult(FragmentArticleCreate.this, requestCode, grantResults);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen (the album, the label chooser) stops the recorder and the player. A
		// recording already added to the post (its audio card shown) stays attached.
		String addedRecord = rlAudioInfo.getVisibility() == View.VISIBLE ? recordPath : "";
		// recordCancel goes through reloadRecordUI, which empties recordPath, so the path saved
		// above is written back afterward; with the card hidden it is restored as empty.
		recordCancel();
		recordPath = addedRecord;
	}

	/**
	 * Fills in missing dimensions of each picked item, then swaps the adapter contents on the UI
	 * thread and resizes the text field.
	 */
	private void analyticalSelectResults(ArrayList<LocalMedia> result) {
		for (LocalMedia media : result) {
			// Only items reporting a zero width or height are measured, by reading the image file
			// or video; other types keep their zeros.
			if (media.getWidth() == 0 || media.getHeight() == 0) {
				if (PictureMimeType.isHasImage(media.getMimeType())) {
					MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
					media.setWidth(imageExtraInfo.getWidth());
					media.setHeight(imageExtraInfo.getHeight());
				} else if (PictureMimeType.isHasVideo(media.getMimeType())) {
					MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
					media.setWidth(videoExtraInfo.getWidth());
					media.setHeight(videoExtraInfo.getHeight());
				}
			}
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// When the new selection reaches the maximum (4), one more position than the data
				// count is removed. For example, 2 old items and 4 new ones remove positions 0 to
				// 2, then insert 4.
				boolean allNotify = result.size() == picAdapter.getSelectMax();
				int oldSize = picAdapter.getData().size();
				picAdapter.notifyItemRangeRemoved(0, allNotify ? oldSize + 1 : oldSize);
				picAdapter.getData().clear();
				picAdapter.getData().addAll(result);
				picAdapter.notifyItemRangeInserted(0, result.size());


				// The grid is hidden when the selection is empty so that updateETHeight stops
				// reserving its 70dp.
				if (picAdapter.getData().size() == 0) {
					rvPics.setVisibility(View.GONE);
				} else {
					rvPics.setVisibility(View.VISIBLE);
				}

				updateETHeight();

			}
		});
	}

	/**
	 * 界面整体上移一个高度
	 */
	private void transBottomView(boolean isShow, int height) {
		// The bar travels the keyboard height less 44dp. Assuming 3 pixels per dp, an 800px
		// keyboard gives 800 - 132, so showing slides it from 0 to -668 and hiding slides it back
		// from -668 to 0.
		int fromY = -height + ConvertUtils.dp2px(44);
		int toY = 0;
		if (isShow) {
			fromY = 0;
			toY = -height + ConvertUtils.dp2px(44);
		}
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llBottom, "translationY", fromY, toY);
		objectAnimator.setDuration(200);
		objectAnimator.start();

		// Opening the keyboard hides the voice panel and sizes it to the keyboard height, so a
		// later showBottomVoice takes exactly the space the keyboard left.
		if (isShow) {
			mVoiceLayout.setVisibility(View.GONE);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mVoiceLayout.getLayoutParams();
			params.height = height;
			mVoiceLayout.setLayoutParams(params);
			updateETHeight();
		} else {
			updateETHeight();
		}
	}

	/**
	 * Sets the text field height to the visible screen height less the fixed header and footer
	 * space and the height of each optional block now shown.
	 */
	private void updateETHeight() {
		int allHeight = ScreenUtils.getScreenHeight();
		int visiableHeight = allHeight;
		if (isShowKeyboard) {
			// The keyboard covers its height, but 44dp is added back, matching the offset used in
			// transBottomView.
			visiableHeight = allHeight - keyboardHeight + ConvertUtils.dp2px(44);
		}

		// Fixed top space, the same 86dp used as the top margin below, plus 12dp; each visible
		// block then adds 70dp for pictures, 80dp for the audio card and 42dp for labels.
		int otherHeight = ConvertUtils.dp2px(86) + ConvertUtils.dp2px(12);
		if (rvPics.getVisibility() == View.VISIBLE) {
			otherHeight += ConvertUtils.dp2px(70);
		}
		if (rlAudioInfo.getVisibility() == View.VISIBLE) {
			otherHeight += ConvertUtils.dp2px(80);
		}
		if (tflArticleLabels.getVisibility() == View.VISIBLE) {
			otherHeight += ConvertUtils.dp2px(42);
		}

		if (mVoiceLayout.getVisibility() == View.VISIBLE) {
			// Before any keyboard height is known the voice panel is counted as 240dp; afterward
			// as the keyboard height it was sized to in transBottomView.
			otherHeight += keyboardHeight == 0 ? ConvertUtils.dp2px(240) : keyboardHeight;
		}

		// Worked example at 3 pixels per dp: a 2000px screen with an 800px keyboard gives 2000 -
		// 800 + 132 = 1332 visible; with pictures shown the other blocks take 258 + 36 + 210 =
		// 504, so the field gets 1332 - 504 - 462 = 366px.
		int etHeight = visiableHeight - otherHeight - ConvertUtils.dp2px(154);
		// New params replace the layout ones, so the margins must be set again here along with the
		// height.
		RelativeLayout.LayoutParams etParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		etParams.height = etHeight;
		etParams.setMargins(ConvertUtils.dp2px(20), ConvertUtils.dp2px(86), ConvertUtils.dp2px(20), 0);
		etContent.setLayoutParams(etParams);
	}

	/**
	 * Checks the agreement flag first, then rejects a post with no text, no pictures and no audio;
	 * any one of the three is enough to continue.
	 */
	private void publishPre() {
		if (!isAgreeGy) {
			ToastUtils.showShort(R.string.article_publish_refuse_gy);
			return;
		}
		String content = WidgetUtils.getETString(etContent);
		if (StringUtils.isEmpty(content) && picAdapter.getData().size() == 0 && StringUtils.isEmpty(recordPath)) {
			ToastUtils.showShort(R.string.article_publish_can_not_empty);
			return;
		}

		uploadWithMedia();
	}

	/**
	 * Shows the loading dialog, then uploads either every picture or the recording and hands the
	 * resulting URL string to publish. Pictures take priority over audio, and with neither,
	 * publish runs at once with an empty URL.
	 */
	private void uploadWithMedia() {
		publishDialog = new LoadingDialog(getActivity(), getString(R.string.article_publish_ing));
		publishDialog.showPopupWindow();

		ArrayList<LocalMedia> pics = picAdapter.getData();
		if (pics != null && pics.size() > 0) {
			ArrayList<String> urls = new ArrayList<>();
			for (LocalMedia media : pics) {
				// The compressed file is uploaded when the picker produced one; otherwise the
				// original file path is used.
				String path = media.getCompressPath();
				if (StringUtils.isEmpty(path)) {
					path = media.getRealPath();
				}
				// Uploads start together; each success adds its URL and checks whether all have
				// arrived, so URLs are stored in completion order.
				QiNiuUtil.uploadPic(path, new QiNiuUtil.OnUploadCallback() {
					@Override
					public void uploadSuccess(String url) {
						urls.add(url);
						checkPicUpload(urls, pics.size());
					}

					@Override
					public void uploadFail() {
						// A failure only closes the dialog; the URL count then never reaches the
						// total, so publish is not called for this attempt.
						ToastUtils.showShort("图片上传失败，请重试");
						publishDialog.dismiss();
					}

					@Override
					public void uploadProgress(int progress) {

					}
				});
			}
		} else if (StringUtils.isNotEmpty(recordPath)) {
			// The recording goes through the same upload helper as pictures, and its URL is passed
			// to publish on its own.
			QiNiuUtil.uploadPic(recordPath, new QiNiuUtil.OnUploadCallback() {
				@Override
				public void uploadSuccess(String url) {
					publish(url);
				}

				@Override
				public void uploadFail() {
					ToastUtils.showShort("音频上传失败，请重试");
					publishDialog.dismiss();
				}

				@Override
				public void uploadProgress(int progress) {

				}
			});
		} else {
			publish("");
		}

	}

	/**
	 * Publishes only when the number of uploaded URLs equals the picture count, joining them with
	 * ";" and no trailing separator; for example, "a", "b" and "c" become "a;b;c".
	 */
	private void checkPicUpload(ArrayList<String> urls, int total) {
		Logger.d("url-" + total + "-" + urls.size());
		if (urls.size() == total) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < total; i++) {
				builder.append(urls.get(i));
				if (i < total - 1) {
					builder.append(";");
				}
			}
			publish(builder.toString());
		}
	}

	private void addArticleLabel() {
		// Five labels is the limit; at five the chooser is not opened.
		if (articleLabels != null && articleLabels.size() >= 5) {
			ToastUtils.showShort("只能添加5个文章标签哦");
			return;
		}
		Intent labelIntent = new Intent(getActivity(), ASLabelChooseActivity.class);
		// The current labels go to the chooser, and its result list replaces them in
		// onActivityResult.
		labelIntent.putStringArrayListExtra(ASLabelChooseActivity.PARAM_KEY_LABLES, articleLabels);
		startActivityForResult(labelIntent, REQUEST_ARTICLE_LABEL);
		getActivity().overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
	}

	/**
	 * Builds the request from the text, the uploaded URL and the stored options, and sends it;
	 * every outcome closes the dialog created by uploadWithMedia.
	 */
	private void publish(String url) {
		String content = WidgetUtils.getETString(etContent);

		ArticleModel articleModel = new ArticleModel();
		articleModel.setUserId(SPHelper.getUserId());

		if (StringUtils.isNotEmpty(content)) {
			articleModel.setContent(content);
		}

		if (StringUtils.isNotEmpty(url)) {
			// Which field receives the URL depends on how MediaTypeUtil classifies the string; a
			// URL it matches to none of the three kinds is not sent.
			if (MediaTypeUtil.isPic(url)) {
				articleModel.setImageUrls(url);
			} else if (MediaTypeUtil.isVideo(url)) {
				articleModel.setVideoUrl(url);
			} else if (MediaTypeUtil.isVoice(url)) {
				articleModel.setVoiceUrl(url);
			}
		}

		// Range and time values outside 1 to 3 set none of the flags.
		if (visiableRangeFlag == 1) {
			articleModel.setVisibleAll(1);
		} else if (visiableRangeFlag == 2) {
			articleModel.setVisibleFans(1);
		} else if (visiableRangeFlag == 3) {
			articleModel.setVisibleOwn(1);
		}

		if (visiableTimeFlag == 1) {
			articleModel.setTimeAll(1);
		} else if (visiableTimeFlag == 2) {
			articleModel.setTimeOneMonth(1);
		} else if (visiableTimeFlag == 3) {
			articleModel.setTimeThreeDays(1);
		}

		if (forbidDownload) {
			articleModel.setForbidDownload(1);
		}

		if (forbidForward) {
			articleModel.setForbidForward(1);
		}

		// Forbid and carry flags are only written when set, so unset ones are left at the model's
		// default.
		if (isCarry) {
			articleModel.setIsOrigin(0);
		}

		if (articleLabels != null && articleLabels.size() > 0) {
			articleModel.setLabels(articleLabels);
		}

		Retrofit retrofit = ZHttp.RETROFIT();
		ArticleService articleService = retrofit.create(ArticleService.class);
		// On success the screen is closed through CreateActivity.back after the dialog is
		// dismissed; on failure the server message is shown and the form stays for another try.
		articleService.publish(RequestBodyUtil.create(articleModel))
				.compose(ApiTransformer.norTransformer())
				.subscribe(new Api2CallbackSubscriber(getActivity(), false,
						new A2Callback<BaseBean>() {
							@Override
							public void onSuccess(BaseBean response) {
								ToastUtils.showShort("动态发布成功！");
								publishDialog.dismiss();
								((CreateActivity) getActivity()).back();
							}

							@Override
							public void onFail(BaseBean errResponse) {
								ToastUtils.showShort(errResponse.getMessage());
								publishDialog.dismiss();
							}
						}));
	}

	private void toChoosePic() {
		// An attached or pending recording blocks picture choosing, and the voice panel is hidden
		// before the album opens.
		if (StringUtils.isNotEmpty(recordPath)) {
			ToastUtils.showShort("不可以同时选择音频与图片/视频");
			return;
		}
		mVoiceLayout.setVisibility(View.GONE);
		FragmentArticleCreatePermissionsDispatcher.openAlbumWithPermissionCheck(FragmentArticleCreate.this);
	}

	private void showBottomVoice() {
		// Audio is refused while any picture is selected. With the keyboard open, only the
		// keyboard is hidden here; the hide callback resizes the field through transBottomView.
		if (picAdapter != null && picAdapter.getData().size() > 0) {
			ToastUtils.showShort("不可以同时选择音频与图片/视频");
			return;
		}
		mVoiceLayout.setVisibility(View.VISIBLE);
		if (!isShowKeyboard) {
			updateETHeight();
		} else {
			KeyboardUtils.hideSoftInput(etContent);
		}
	}

	/**
	 * 一次录音结束，清空
	 */
	private void reloadRecordUI() {
		ivRecordStart.setImageResource(R.drawable.chat_record_voice_start);
		tvRecordTime.setText("");
		tvRecordHint.setText(R.string.chat_record_click_to_record);
		ivRecordCancel.setVisibility(View.GONE);
		ivRecordSend.setVisibility(View.GONE);
		recordPath = "";
		recordDuration = 0;
		isRecordDone = false;
		isRecording = false;
		// Stops the recorder and any playback as part of the reset, so this method both clears the
		// panel and ends the audio in progress.
		Mp3RecorderManager.getInstance().stop(true);
		MediaPlayerManager.getInstance().stop();
	}

	/**
	 * 控制录音播放
	 */
	private void recordStartOrPlay() {
		// After a finished recording the big button plays the recorder's own output file;
		// otherwise it starts or stops recording behind the permission check.
		if (isRecordDone) {
			MediaPlayerManager.getInstance().playVoice(Mp3RecorderManager.getInstance().getStardardOutFileName());
		} else {
			FragmentArticleCreatePermissionsDispatcher.openRecordWithPermissionCheck(FragmentArticleCreate.this);
		}
	}

	/**
	 * 点击开始或完成录音
	 */
	private void startOrStopRecord() {
		// Clearing isRecordDone first means a second start begins a fresh recording; stopping
		// shows the cancel and send buttons, and the recorder's finish callback then sets the
		// final state.
		isRecordDone = false;
		if (isRecording) {
			isRecording = false;
			Mp3RecorderManager.getInstance().stop(false);
			ivRecordCancel.setVisibility(View.VISIBLE);
			ivRecordSend.setVisibility(View.VISIBLE);
		} else {
			isRecording = true;
			tvRecordHint.setText(R.string.chat_record_ing);
			ivRecordStart.setImageResource(R.drawable.chat_record_voice_ing);
			Mp3RecorderManager.getInstance().start();
		}
	}

	/**
	 * 点击取消录音/停止播放
	 */
	private void recordCancel() {
		// reloadRecordUI already clears isRecordDone; the assignment after it keeps the flag false
		// regardless of what the reset did.
		reloadRecordUI();
		isRecordDone = false;
	}

	/**
	 * Resets the record panel like reloadRecordUI but keeps recordPath and does not stop the
	 * recorder, then shows the audio card with the stored duration so the recording is attached to
	 * the post.
	 */
	private void addRecordContent() {
		ivRecordStart.setImageResource(R.drawable.chat_record_voice_start);
		tvRecordTime.setText("");
		tvRecordHint.setText(R.string.chat_record_click_to_record);
		ivRecordCancel.setVisibility(View.GONE);
		ivRecordSend.setVisibility(View.GONE);
		isRecordDone = false;
		rlAudioInfo.setVisibility(View.VISIBLE);
		tvAudioTime.setText(recordDuration + "s");

		updateETHeight();
	}

	/**
	 * Plays the attached recording from the audio card; nothing happens when no recording is
	 * attached.
	 */
	private void recordPlay() {
		if (StringUtils.isNotEmpty(recordPath)) {
			MediaPlayerManager.getInstance().playVoice(recordPath);
		}
	}

	/**
	 * Detaching the audio clears recordPath, which allows pictures to be chosen again and removes
	 * audio from the publish step.
	 */
	private void deleteRecord() {
		recordPath = "";
		rlAudioInfo.setVisibility(View.GONE);
		updateETHeight();
	}

	private void openVisiableChooseDialog() {
		// The dialog is created once and reused, so its listener always writes back into this
		// fragment's fields.
		if (visiableChooseDialog == null) {
			visiableChooseDialog = new ArticleVisiableChooseDialog(getActivity());
			visiableChooseDialog.setOnInfoBackListener(new ArticleVisiableChooseDialog.OnInfoBackListener() {
				@Override
				public void info(int range, int time, boolean forbidDownload, boolean forbaidFw, boolean isCarry) {
					visiableRangeFlag = range;

					if (visiableRangeFlag == 1) {
						tvVisiableRange.setText(R.string.article_publish_visiable_range_square);
					} else if (visiableRangeFlag == 2) {
						tvVisiableRange.setText(R.string.article_publish_visiable_range_fans);
					} else if (visiableRangeFlag == 3) {
						tvVisiableRange.setText(R.string.article_publish_visiable_range_own);
					}

					visiableTimeFlag = time;

					FragmentArticleCreate.this.forbidDownload = forbidDownload;

					FragmentArticleCreate.this.forbidForward = forbaidFw;

					FragmentArticleCreate.this.isCarry = isCarry;

				}
			});
		}
		visiableChooseDialog.showPopupWindow();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result from the label chooser is handled; a null list leaves the
		// labels untouched.
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == REQUEST_ARTICLE_LABEL){
				ArrayList<String> labels = data.getStringArrayListExtra(ASLabelChooseActivity.PARAM_KEY_LABLES);
				if(labels != null){
					articleLabels.clear();
					// An empty list still clears the labels, but the tag layout is only made
					// visible when labels remain.
					if(labels.size() > 0){
						articleLabels.addAll(labels);
						tflArticleLabels.setVisibility(View.VISIBLE);
					}
					// The adapter's list is articleLabels itself, so notifying it is enough to
					// redraw the tags before the field is resized.
					tflArticleLabels.getAdapter().notifyDataChanged();
					updateETHeight();
				}
			}
		}
	}
}
