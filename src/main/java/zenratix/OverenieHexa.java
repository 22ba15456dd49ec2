package zenratix;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Overenie bunky v editacii bloku: prijme jednu alebo dve hexadecimalne cifry, inak focus zostane
 * v poli.
 */
public class OverenieHexa extends InputVerifier {
    
    @Override
    public boolean verify(JComponent input){
        return Funkcie.overHexa(((JTextField)input).getText()) != null;
    }
}
