package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.database;

import dao.PdfItemBinding;

import t2.y_2;

import app.util.AppUtils;

public abstract class DocumentDatabase extends y_2 {

    public static final AppUtils version = new AppUtils(18, 0);
    /**
     * volatile, so a published instance is seen whole by every thread.
     */
    public static volatile DocumentDatabase instance;

    public abstract PdfItemBinding getDocumentDao();

}
