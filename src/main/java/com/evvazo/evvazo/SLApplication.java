package com.evvazo.evvazo;

import android.content.Context;

import com.evvazo.evvazo.db.DbHelper;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.zl.frame.ZApplication;

/**
 * 描述：App的Application
 * <p>
 * ZApplication has already set up logging, networking, image loading and the utilities when
 * init() runs. The third-party SDKs (IM, one-key login) are started only after the user has
 * agreed to the privacy policy, by InitHelper, so they are not started here.
 */
public class SLApplication extends ZApplication implements IApp {

    /**
     * The running application; null before onCreate.
     */
    public static SLApplication getInstance() {
        return (SLApplication) ZApplication.getInstance();
    }

    @Override
    public void init() {
        // 本地数据库，默认库名 AppConfig.DB_NAME
        DbHelper.getInstance().init(this);
        // The picture selector's callers read PictureAppMaster.getInstance().getAppContext()
        // (video size of a picked file); it answers only once an IApp is set.
        PictureAppMaster.getInstance().setApp(this);
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    /**
     * No app-wide engines: the library then uses the engines set on each PictureSelector call.
     */
    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return null;
    }
}
