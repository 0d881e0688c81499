/*
 * Streams one slice of a file as a binary multipart body, so a large file can go out as numbered
 * requests. The constructor fixes the slice length from the chunk count and index; writeTo seeks
 * to the slice start and copies that many bytes, and getContentLength reports the same length.
 */
package com.app.field.cicada.mylibrary.tools;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MIME;
import org.apache.http.entity.mime.content.AbstractContentBody;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * 文件分段上传的一段：按 5M 分块，index 从 1 开始，最后一块为余下部分
 */
public class BlockStreamBody extends AbstractContentBody {
    public static final long BLOCK_SIZE = 5 * 1024 * 1024;

    private int index;
    private File file;
    private long blockSize;

    public BlockStreamBody(int chunks, int index, File file) {
        super(ContentType.APPLICATION_OCTET_STREAM);
        this.index = index;
        this.file = file;
        if (index < chunks) {
            blockSize = BLOCK_SIZE;
        } else {
            // The last block takes the remainder: a 12 MB file in 3 chunks gets 5, 5 and 2 MB.
            blockSize = file.length() - BLOCK_SIZE * (chunks - 1);
        }
    }

    @Override
    public String getFilename() {
        return file.getName();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            // The offset is long arithmetic because BLOCK_SIZE is long; index 3 starts at 10 MB.
            raf.seek(BLOCK_SIZE * (index - 1));
            byte[] buffer = new byte[64 * 1024];
            long left = blockSize;
            while (left > 0) {
                // Reads at most 64 KB or the bytes still owed, whichever is smaller, and stops at
                // end of file.
                int n = raf.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (n == -1) {
                    break;
                }
                out.write(buffer, 0, n);
                left -= n;
            }
        } finally {
            raf.close();
        }
    }

    @Override
    public String getTransferEncoding() {
        return MIME.ENC_BINARY;
    }

    @Override
    public long getContentLength() {
        return blockSize;
    }
}
