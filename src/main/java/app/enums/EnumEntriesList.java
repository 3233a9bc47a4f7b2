/*
 * Exposes an enum's entries array as a read-only Kotlin list whose membership and position lookups
 * go by ordinal instead of scanning. Each lookup reads only the array slot at the element's
 * ordinal and accepts the element only if that slot holds the very same instance.
 */
package app.enums;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
   public final Enum[] entries;

   public EnumEntriesList(Enum[] entries) {
      Intrinsics.checkNotNullParameter(entries, "entries");
      this.entries = entries;
   }

   @Override
   public int getSize() {
      return this.entries.length;
   }

   @Override
   public final boolean contains(Object element) {
      return !(element instanceof Enum) ? false : this.containsEntry((Enum)element);
   }

   public boolean containsEntry(Enum element) {
      Intrinsics.checkNotNullParameter(element, "element");
      // An ordinal past the end of the array makes getOrNull return null, so the check gives false
      // instead of throwing; for example, an entry with ordinal 5 tested against a 3-entry array
      // returns false.
      return ArraysKt.getOrNull(this.entries, element.ordinal()) == element;
   }

   @Override
   public Enum get(int index) {
      AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
      return this.entries[index];
   }

   @Override
   public final int indexOf(Object element) {
      return !(element instanceof Enum) ? -1 : this.indexOfEntry((Enum)element);
   }

   public int lastIndexOfEntry(Enum element) {
      Intrinsics.checkNotNullParameter(element, "element");
      // Only one slot, the one at the element's ordinal, can ever match, so the last index is
      // always the same as the first.
      return this.indexOf(element);
   }

   public int indexOfEntry(Enum element) {
      Intrinsics.checkNotNullParameter(element, "element");
      int ordinal = element.ordinal();
      return ArraysKt.getOrNull(this.entries, ordinal) != element ? -1 : ordinal;
   }

   @Override
   public final int lastIndexOf(Object element) {
      return !(element instanceof Enum) ? -1 : this.lastIndexOfEntry((Enum)element);
   }
}
