/*
 * Wraps a path as a File and reports its size; File.length gives 0 for a missing file.
 */
package com.app.field.cicada.mylibrary.tools;

import java.io.File;

/**
 * 分段上传用的文件访问，只需文件长度
 */
public class FileAccessI {
    private File file;

    //position：读取起点，这里只用到文件长度
    public FileAccessI(String path, long position) {
        this.file = new File(path);
    }

    public long getFileLength() {
        return file.length();
    }
}
