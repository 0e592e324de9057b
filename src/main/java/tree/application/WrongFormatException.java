/*
 * A checked exception whose only content is the message given to its constructor.
 */
package tree.application;

public class WrongFormatException extends Exception
{

       /**
       * Constructor
       * 
       * @param message String
       */
       public WrongFormatException(String message)
       {
              super(message);
       }
}
