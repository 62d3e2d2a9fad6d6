/*
 * Person record whose equality depends on whether a key is set.
 */
package app.core;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class PersonInfo {
    public IconCompat icon;
    public boolean isImportant;
    public boolean isPinned;
    public String key;
    public CharSequence label;
    public String uri;

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof PersonInfo)) {
            return false;
        }
        PersonInfo personInfo = (PersonInfo) o;
        if (this.key == null && personInfo.key == null) {
            // When both keys are null, the label is compared as text, together with uri,
            // isImportant and isPinned. If only one key is null, the two are unequal. The icon
            // never takes part.
            return Objects.equals(Objects.toString(this.label), Objects.toString(personInfo.label)) && Objects.equals(this.uri, personInfo.uri) && Boolean.valueOf(this.isImportant).equals(Boolean.valueOf(personInfo.isImportant)) && Boolean.valueOf(this.isPinned).equals(Boolean.valueOf(personInfo.isPinned));
        }
        return Objects.equals(this.key, personInfo.key);
    }

    @Override
    public final int hashCode() {
        String key = this.key;
        // Matches equals: the key alone when set, otherwise the same four fields. The icon is not
        // included.
        return key != null ? key.hashCode() : Objects.hash(this.label, this.uri, Boolean.valueOf(this.isImportant), Boolean.valueOf(this.isPinned));
    }
}
