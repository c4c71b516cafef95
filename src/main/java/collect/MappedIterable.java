/*
 * Presents another iterable with each element passed through a transform. Work is lazy: nothing is
 * transformed until next() is called, and each call transforms exactly one source element.
 * Iterators are read-only, so remove always throws.
 */
package collect;

import ec.l_2;

import java.util.Iterator;

import collect.b_2;
import lc.i;

public final class MappedIterable<T, R> implements b_2<R> {
   public final b_2<T> source;
   public final l_2<T, R> transform;

   /**
    * The arguments are cast to the field types, so a source that is not a b_2, or a transform that
    * is not an l_2, throws ClassCastException here.
    */
   public MappedIterable(lc.a_2 source, i transform) {
      this.source = (b_2<T>) source;
      this.transform = (l_2<T, R>) transform;
   }

   @Override
   public final Iterator<R> iterator() {
      return new Iterator<R>() {
         // Each iterator() call opens a new iterator on source, so every pass re-reads source and
         // runs the transform again.
         public final Iterator<T> inner = MappedIterable.this.source.iterator();

         @Override
         public final R next() {
            return MappedIterable.this.transform.invoke(this.inner.next());
         }

         @Override
         public final boolean hasNext() {
            return this.inner.hasNext();
         }

         @Override
         public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      };
   }

}
