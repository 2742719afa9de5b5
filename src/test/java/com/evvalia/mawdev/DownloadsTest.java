/*
 * Seeds the download folder with dated files, including temp.png, the name sharing writes to. It
 * then checks MainActivity's downloads page: the order, the hidden temp file, the empty view,
 * opening the preview for a result, reloading on result code 10, and sharing through a content
 * URI.
 */
package com.evvalia.mawdev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.fragment.DownloadFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

/** The downloads page lists saved files newest first, opens, reloads and shares them. */
public class DownloadsTest extends AppTestBase {

    private DownloadFragment downloadsPage(MainActivity main) throws Exception {
        // Page 2 of the pager is the downloads page; the idle lets the fragment be created before
        // it is looked up.
        main.viewPager.setCurrentItem(2);
        idle(100);
        DownloadFragment page = (DownloadFragment) main.getSupportFragmentManager().getFragments().get(2);
        await(() -> page.adapter != null);
        return page;
    }

    @Test
    public void savedFilesNewestFirstWithoutTempOpenReloadAndShare() throws Exception {
        long now = System.currentTimeMillis();
        File old = file(downloads, "old.png", now - 60000);
        File latest = file(downloads, "latest.png", now);
        // temp.png lies between the other two in time but must not appear in the list.
        file(downloads, "temp.png", now - 30000);
        MainActivity main = start(MainActivity.class);
        DownloadFragment page = downloadsPage(main);
        // Newest first: latest (now) comes before old (now minus 60 s).
        assertEquals(Arrays.asList(latest.getAbsolutePath(), old.getAbsolutePath()), page.downloadedPaths);
        assertEquals(View.GONE, page.emptyView.getVisibility());

        clickItem(page.recyclerView, 1, R.id.wallIV);
        // The preview is started for a result, so it is taken from the for-result queue rather
        // than from nextStarted.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PagerPreviewActivity.class.getName(), opened.intent.getComponent().getClassName());
        // An empty prefix makes each entry a full path, as ApplyNowListener handles it.
        assertEquals("", opened.intent.getStringExtra("prefix"));
        assertEquals(1, opened.intent.getIntExtra("position", -1));

        // the preview deleted a file and answered 10: the list reloads
        old.delete();
        // receiveResult finds the request code from the recorded intent, so this result reaches
        // the fragment that asked for it.
        shadowOf(main).receiveResult(opened.intent, 10, new Intent());
        await(() -> page.downloadedPaths.size() == 1);

        clickItem(page.recyclerView, 0, R.id.shareIV);
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI from the file provider, rather than a file path, is what the receiving app
        // can open with the granted read permission.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("latest.png"));
    }

    @Test
    public void noSavedFilesShowsTheEmptyView() throws Exception {
        file(downloads, "temp.png", System.currentTimeMillis());
        DownloadFragment page = downloadsPage(start(MainActivity.class));
        // With only temp.png present, the page counts zero downloads and shows the empty view.
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertEquals(0, page.adapter.getItemCount());
    }
}
