/*
 * Finds byte positions for seeking in a paged stream whose pages carry granule positions,
 * following the value held in state. When the total granule count is unknown, readPosition first
 * jumps near endOffset, reads pages to the end to learn it, then sends the caller back to the
 * first page. startSeek starts a search in which readPosition narrows the byte range low..high by
 * interpolation, then steps page by page. createSeekMap gives an OggSeekMap over this seeker once
 * a total is known.
 */
package ads.internal;

import app.task.LifecycleScopes;

import java.io.EOFException;
import java.io.IOException;

public final class OggSeeker implements SeekHandler {
   public final StreamSource source;
   public final PageReader pageReader;
   public final long startOffset;
   public final long endOffset;
   public long high;
   public long lowGranule;
   public long highGranule;
   /**
    * 0 means the total must be found, 1 reads pages to the end, 2 narrows byte ranges, 3 steps
    * page by page, 4 means nothing to do; 0 falls into 1 and 2 into 3.
    */
   public int state;
   public long totalGranules;
   public long targetGranule;
   public long firstPagePosition;

   public long low;

   /**
    * The total is taken as given, with state 4, when length equals the offset span or ascending is
    * set; otherwise state 0 makes the first readPosition measure it.
    */
   public OggSeeker(StreamSource source,
                    long startOffset, long endOffset,
                    long length, long total, boolean ascending) {
      LifecycleScopes.checkArgument(startOffset >= 0 && endOffset > startOffset);

      this.source = source;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      if (length == (endOffset - startOffset) || ascending) {
         this.totalGranules = total;
         this.state = 4;
      } else  {
         this.state = 0;
      }
      this.pageReader = new PageReader();
   }

   @Override
   public final void startSeek(long timeUs) {
      // Clamps the target into 0..totalGranules-1: with 1000 granules, 5000 becomes 999 and -3
      // becomes 0.
      this.targetGranule = Math.max(0, Math.min(timeUs, totalGranules - 1));
      this.state = 2;
      this.low = startOffset;
      this.high = endOffset;
      this.lowGranule = 0;
      this.highGranule = totalGranules;
   }

   /**
    * Returns a byte offset to move to, -1 when none is needed, or from state 3 the value
    * -(lowGranule + 2), which is -2 or lower and so never -1; a lowGranule of 500 returns -502.
    */
   @Override
   public final long readPosition(ExtractorInput input) throws IOException {
      switch (this.state) {
         case 0: {
            long position = input.position;
            this.firstPagePosition = position;
            this.state = 1;
            // jump close to the end of the stream to read the last granule
            long guess = endOffset - 65307;
            // If the jump would not move forward, the code falls into state 1 and reads from the
            // current position.
            if (guess > position) {
               return guess;
            }
         }
         // falls through

         case 1: {
            pageReader.headerFlags = 0;
            pageReader.granulePosition = 0L;
            pageReader.segmentCount = 0;
            pageReader.headerSize = 0;
            pageReader.payloadSize = 0;
            if (!pageReader.skipToPage(input, -1)) {
               throw new EOFException();
            }

            pageReader.readHeader(input, false);
            input.skipFully(pageReader.headerSize + pageReader.payloadSize);

            long granule;
            int newPage;
            // granule takes the last fully read header's value at the top of each pass, so any
            // break, including an EOFException while skipping, leaves the final page's granule.
            do {
               granule = pageReader.granulePosition;
               // last page of the stream
               if ((pageReader.headerFlags & 4) == 4)
                  break;
               boolean skipped = pageReader.skipToPage(input, -1);
               if (!skipped || input.position >= endOffset || !pageReader.readHeader(input, true))
                  break;
               int np2 = pageReader.headerSize + pageReader.payloadSize;
               newPage = 0;
               try {
                  input.skipFully(np2);
                  newPage = 1;
               } catch (EOFException eofex) { }
            } while (newPage != 0);

            this.totalGranules = granule;
            this.state = 4;
            return this.firstPagePosition;
         }

         case 2: {
            long next;
            // Once low equals high the range is closed and the search moves on to the page-by-page
            // scan.
            if (low != high) {
               long offset = input.position;
               if (!pageReader.skipToPage(input, high)) {
                  next = low;
                  if (next == offset) {
                     throw new IOException("No ogg page can be found.");
                  }
               } else {
                  pageReader.readHeader(input, false);
                  input.peekPosition = 0;

                  long pageGranule = pageReader.granulePosition;
                  long granuleDelta = targetGranule - pageGranule;
                  int pageSize = pageReader.headerSize + pageReader.payloadSize;
                  // A target fewer than 72000 granules ahead ends the narrowing here; otherwise
                  // the bound on the page's side moves to this page.
                  if (granuleDelta < 0 || granuleDelta >= 72000) {
                     // target is not close to this page: narrow the search range
                     if (granuleDelta < 0) {
                        high = offset;
                        highGranule = pageGranule;
                     } else {
                        low = pageSize + input.position;
                        lowGranule = pageGranule;
                     }

                     long range = high - low;
                     if (range < 100000) {
                        // The range is narrow: continue with a linear search from low
                        high = low;
                        next = low;
                     } else {
                        // Factor 2 steps back one extra page when the target lies behind. Example:
                        // target 150000, page granule 50000, position 200000, pageSize 5000, high
                        // 1000000, highGranule 200000 give low 205000, range 795000, and next =
                        // 100000*795000/150000 + 195000 = 725000.
                        long factor = (granuleDelta <= 0) ? 2 : 1;
                        long position = input.position;

                        // interpolate the byte position from the granule distance
                        next = Math.max(low, Math.min(
                                granuleDelta * range / (highGranule - lowGranule) + (position - (long) pageSize * factor),
                                high - 1));
                     }
                  } else {
                     next = -1;
                  }
               }
            } else {
               next = -1;
            }

            if (next != -1) {
               return next;
            }
            this.state = 3;
         }
         // falls through

         case 3: {
            while (true) {
               pageReader.skipToPage(input, -1);
               pageReader.readHeader(input, false);
               if (pageReader.granulePosition > targetGranule) {
                  input.peekPosition = 0;
                  this.state = 4;
                  // encodes the granule of the last page before the target
                  return -(lowGranule + 2L);
               }
               input.skipFully(pageReader.headerSize + pageReader.payloadSize);

               this.low = input.position;
               this.lowGranule = pageReader.granulePosition;
            }
         }

         case 4:
            return -1L;

         default:
            return -1;
      }
   }

   @Override
   public final SeekMap createSeekMap() {
      // Returns null while the total is 0, so callers must handle a missing seek map.
      if (this.totalGranules != 0L) {
         SeekMap seekMap = new OggSeekMap(this);
         return seekMap;
      } else {
         return null;
      }
   }
}
