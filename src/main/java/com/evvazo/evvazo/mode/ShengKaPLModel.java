/*
 * Holds one row of the emoji comment ticker: the text shown and the link to its emoji image, both
 * plain settable strings.
 */
package com.evvazo.evvazo.mode;

/**
 * 声卡表情评论滚动条的一项：文字（如 "3人"）和表情图片
 */
public class ShengKaPLModel {

    private String content;
    private String bqUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBqUrl() {
        return bqUrl;
    }

    public void setBqUrl(String bqUrl) {
        this.bqUrl = bqUrl;
    }
}
