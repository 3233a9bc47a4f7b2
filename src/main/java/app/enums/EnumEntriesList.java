package app.enums;

import P5.b_2;
import P5.k_2;

import d6.s_2;

import java.io.Serializable;

/**
 * List view over enum constants where each entry is expected at the index equal to its ordinal.
 */
public final class EnumEntriesList extends b_2 implements EnumEntries, Serializable {
   public final Enum[] entries;

   public EnumEntriesList(Enum[] entries) {
      s_2.f(entries, "entries");
      this.entries = entries;
   }

   @Override
   public int d() {
      return this.entries.length;
   }

   @Override
   public final boolean contains(Object element) {
      return !(element instanceof Enum) ? false : this.containsEntry((Enum)element);
   }

   public boolean containsEntry(Enum element) {
      s_2.f(element, "element");
      // Checks by identity at the element's ordinal, not by scanning, so entries must be in
      // ordinal order.
      return (Enum)k_2.E(this.entries, element.ordinal()) == element;
   }

   @Override
   public Enum get(int index) {
      b_2.o.a(index, this.entries.length);
      return this.entries[index];
   }

   @Override
   public final int indexOf(Object element) {
      return !(element instanceof Enum) ? -1 : this.indexOfEntry((Enum)element);
   }

   public int indexOfEnum(Enum element) {
      s_2.f(element, "element");
      return this.indexOf(element);
   }

   public int indexOfEntry(Enum element) {
      s_2.f(element, "element");
      int ordinal = element.ordinal();
      return (Enum)k_2.E(this.entries, ordinal) != element ? -1 : ordinal;
   }

   @Override
   public final int lastIndexOf(Object element) {
      // Each constant occurs once at its ordinal, so the last index equals the first.
      return !(element instanceof Enum) ? -1 : this.indexOfEnum((Enum)element);
   }
}
