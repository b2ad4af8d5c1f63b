// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): groups; the stand-in's users chat one to one, so it has none.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
