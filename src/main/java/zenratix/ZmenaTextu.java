package zenratix;

import javax.swing.JLabel;

/**
 * One-shot change with no frames. It sets the text once the delay has run out, and objekt must be
 * a JLabel.
 */
public class ZmenaTextu extends Animacia { //trieda pre zmenu textu komponentu
    String novy;
    public ZmenaTextu(Object objekt, String novy, int d){ //konstruktor
        this.objekt=objekt; //ulozi komponent
        meskanie=d; //ulozi oneskorenie, po ktorom ma zacat
        this.novy=novy; //ulozi novy text
    }
    public void uprav_gui(){ //funkcia, ktora meni vzhladovu reprezentaciu komponentu
        if(meskanie>0){ //ak komponent este nema zacat s ukazom textu, nic nerobi
            return;
        }
        ((JLabel)objekt).setText(novy);
        // It finishes right after the single update, so dokonci has nothing to complete.
        ukoncena=true;
    }
    public void uprav_hodnoty(){ //funkcia, ktora upravuje hodnoty interne
        if(meskanie>0){ //ak komponent este nema zacat s ukazom textu, znizi cislo meskania
            meskanie-=30;
            return;
        }
        
    }
    public void dokonci(){
        
    }
}
