// Stand-in for NewbieGuide (huburt): told when the guide moves to another page.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
