/*
 * Passes the reader to Applicatie.openTreeFile on a separate thread once start is called, so the
 * tree file loads away from the calling thread.
 */
package tree.application;

import java.io.Reader;

/**
* Hulp Thread voor <code>Applicatie</code> die een boombestand opent.
*/
public class ThreadOpen extends Thread
{
       private final Applicatie mainApplet;
       private Reader invoer = null;

       public ThreadOpen(Applicatie mainApplet, Reader invoer)
       {
              this.invoer = invoer;
              this.mainApplet = mainApplet;
       }

       public void run()
       {
              mainApplet.openTreeFile(invoer);
       }
}
