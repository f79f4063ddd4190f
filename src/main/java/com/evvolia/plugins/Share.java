package com.evvolia.plugins;

import android.content.Intent;

/** A chooser of the apps that can share a text. */
public class Share {

    public static Intent showShareList(String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser shows the title and lists every app that accepts a plain-text ACTION_SEND.
        return Intent.createChooser(send, title);
    }
}
