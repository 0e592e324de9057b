package tree.application;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

/**
* Maakt een JPEG-afbeelding van een component.
*/
public class JPEGCreator
{

       /**
       * Maak een JPEG ByteArray van een component
       * 
       * @param component Component
       * @return de JPEG-gegevens
       * @throws Exception
       */
       static public byte[] createJPEGByteArrayFromComponent(Component component) throws Exception
       {
              // The size is truncated to whole pixels. A zero width or height makes the
              // BufferedImage constructor throw before anything is painted.
              int width = (int) component.getSize().getWidth();
              int height = (int) component.getSize().getHeight();

              // create an off-screen image to draw on
              BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);

              // get a Graphics2D from the BufferedImage
              Graphics2D graphics2D = img.createGraphics();

              // paint the component
              component.paint(graphics2D);
              graphics2D.dispose();

              // Create JPEG-image
              ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
              try
              {
                     JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(jpegStream);
                     JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(img);
                     // Quality 1 is the encoder's highest setting, and true forces baseline JPEG
                     // tables.
                     param.setQuality(ApplicatieConstanten.JPEG_QUALITY, true);
                     encoder.encode(img, param);
              }
              catch (Exception e)
              {
                     // Encoding errors are shown to the user rather than thrown. The caller then
                     // gets whatever bytes were written, possibly none.
                     MessageHandler.showErrorMessage(component, ApplicatieConstanten.JPEG_ERROR, ApplicatieConstanten.DEFAULT_DIALOG_TITLE);
              }
              return jpegStream.toByteArray();
       }
}
