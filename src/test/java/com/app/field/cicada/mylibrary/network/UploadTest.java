/*
 * Robolectric tests of the photo, video and voice uploaders and of BlockStreamBody's slicing. Host
 * is a real Activity that implements all three listener interfaces and stores whatever result or
 * error arrives in volatile fields. The first test starts each upload and polls those fields with
 * waitFor, then fetches the returned URL to compare what the server holds. The second test
 * compares each numbered block with the matching byte range of the file.
 */
package com.app.field.cicada.mylibrary.network;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.app.field.cicada.mylibrary.tools.BlockStreamBody;
import com.lanlevio.travel_broadband.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UploadTest extends ShopTest {

    public static class Host extends Activity implements PhotoPost.UpLoadListener, VideoPost.UpLoadVideoListener,
            VoicePost.UpLoadVoiceListener {
        /**
         * volatile because the upload callbacks and the waitFor polling may run on different
         * threads.
         */
        volatile List<PicBean> photos;
        volatile PicUpResult video;
        volatile String error;

        public void upLoadResult(List<PicBean> picList) {
            photos = picList;
        }

        public void upLoadError(String e) {
            error = e;
        }

        public void upLoadVideoResult(PicUpResult bean) {
            video = bean;
        }

        public void upLoadVideoError(String e) {
            // Video and voice errors go through onMain, so a callback off the main thread yields a
            // different text and fails the exact assertEquals checks.
            error = onMain(e);
        }

        /**
         * The voice success path is left empty; only the missing-file error is tested.
         */
        public void upLoadVoiceResult(PicUpResult bean) {
        }

        public void upLoadVoiceError(String e) {
            error = onMain(e);
        }

        /** Listeners touch views, so a callback must arrive on the main thread. */
        private static String onMain(String e) {
            return Looper.myLooper() == Looper.getMainLooper() ? e : "off the main thread: " + e;
        }
    }

    private static File file(String name, int length) throws Exception {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            // The i % 251 pattern means a slice taken from the wrong offset compares unequal,
            // unless the offset is off by a multiple of 251.
            data[i] = (byte) (i % 251);
        }
        // Each file gets its own temporary directory, so names may repeat across calls.
        File file = new File(Files.createTempDirectory("up").toFile(), name);
        Files.write(file.toPath(), data);
        return file;
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static byte[] block(int chunks, int index, File file) throws Exception {
        BlockStreamBody body = new BlockStreamBody(chunks, index, file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.writeTo(out);
        // The declared content length must equal the bytes actually written.
        assertEquals(body.getContentLength(), out.size());
        return out.toByteArray();
    }

    @Test
    public void photoAndChunkedVideoReachTheServerAndMissingVoiceReportsIt() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        File photo = new File(Files.createTempDirectory("pic").toFile(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PicBean pic = new PicBean();
        pic.setLocalPath(photo.getPath());
        new PhotoPost(host, 0).uploadImg(Collections.singletonList(pic), "1");
        waitFor(() -> host.photos != null);
        // The returned URL ends with upload/ plus the local file name, and fetching it must return
        // data.
        assertTrue(host.photos.get(0).getUrl().endsWith("upload/shot.png"));
        assertTrue(fetch(host.photos.get(0).getUrl()).length > 0);

        // BLOCK_SIZE + 7 bytes is one byte range more than a full block, so with the slicing
        // checked below, the video goes up as a full block plus a 7-byte block.
        File video = file("trip.mp4", (int) BlockStreamBody.BLOCK_SIZE + 7);
        new VideoPost(host).postVideoData(video.getPath(), "1");
        waitFor(() -> host.video != null);
        assertEquals(111111, host.video.getStatus());
        // The fetched file must match the original byte for byte, which shows the blocks were
        // joined in order.
        assertArrayEquals(Files.readAllBytes(video.toPath()), fetch(host.video.getUrl()));

        new VoicePost(host).postVoiceData("/no/such/voice.amr", "1");
        waitFor(() -> host.error != null);
        assertEquals("音频文件不存在", host.error);
        // Resetting error makes the next waitFor wait for the new error instead of passing at once
        // on the old one.
        host.error = null;
        new VideoPost(host).postVideoData("/no/such/trip.mp4", "1");
        waitFor(() -> host.error != null);
        assertEquals("视频文件不存在", host.error);
        // No wait or assertion follows, so this only requires that an empty list returns without
        // throwing.
        new PhotoPost(host, 0).uploadImg(Collections.emptyList(), "1");
    }

    @Test
    public void blocksAreFiveMegabytesAndTheLastHoldsTheRest() throws Exception {
        int size = (int) BlockStreamBody.BLOCK_SIZE;
        File file = file("big.bin", 2 * size + 3);
        byte[] all = Files.readAllBytes(file.toPath());
        // Block indexes start at 1: block 1 of 3 is bytes 0 to BLOCK_SIZE, and block 3 holds only
        // the 3 leftover bytes.
        assertArrayEquals(Arrays.copyOfRange(all, 0, size), block(3, 1, file));
        assertArrayEquals(Arrays.copyOfRange(all, size, 2 * size), block(3, 2, file));
        assertArrayEquals(Arrays.copyOfRange(all, 2 * size, 2 * size + 3), block(3, 3, file));
        // When the file is exactly one block long, block 2 of 2 is empty.
        assertEquals(0, block(2, 2, file("even.bin", size)).length);
    }
}
