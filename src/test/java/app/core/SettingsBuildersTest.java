/*
 * Checks that the value of each builder setter appears in the serialized message bytes.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** The protobuf-lite builders: each setter lands in the built message's wire form. */
public class SettingsBuildersTest {
    @Test
    public void settingsEditorSetsTitleSubtitleAndTimestamp() {
        SettingsEditor editor = TextEditor.newBuilder();
        editor.setTitle("Hi");
        editor.setSubtitle("yo");
        editor.setTimestamp(300);
        // Each string is a tag, the length 2 and its characters; 300 exceeds 127, so its varint
        // takes two bytes.
        assertArrayEquals(new byte[] {0x0A, 2, 'H', 'i', 0x12, 2, 'y', 'o', 0x18, (byte) 0xAC, 0x02},
                editor.build().toByteArray());
    }

    @Test
    public void switchBinderSetsEachToggle() {
        SwitchPreferenceBinder binder = ToggleTarget.newBuilder();
        binder.setFirstToggle(true);
        binder.setThirdToggle(true);
        binder.setSeventhToggle(true);
        binder.setThirdToggle(false);
        // The third toggle was set back to false and is not written, which leaves only fields 1
        // and 7.
        assertArrayEquals(new byte[] {0x08, 1, 0x38, 1}, binder.build().toByteArray());
    }
}
