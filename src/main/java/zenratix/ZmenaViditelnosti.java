package zenratix;

import java.awt.Component;

/**
 * One-shot change that shows or hides a component once the delay has run out. The delay is counted
 * down by 30 per uprav_hodnoty call.
 */
public class ZmenaViditelnosti extends Animacia { //trieda, ktora meni viditelnost komponentu
    boolean vid;
    public ZmenaViditelnosti(Object objekt, boolean vid, int d){ //konstruktor
        this.objekt=objekt; //ulozi komponent
        meskanie=d; //ulozi oneskorenie, po ktorom ma zacat
        this.vid=vid; //ulozi hodnotu nastavovanej viditelnosti
    }
    public void uprav_gui(){ //funkcia, ktora meni vzhladovu reprezentaciu komponentu
        if(meskanie>0){ //ak komponent este nema zacat so zmenou viditelnosti, nic nerobi
            return;
        }
        ((Component)objekt).setVisible(vid); //nastav viditelnost
        // Nothing is interpolated, so the animation ends with this one call.
        ukoncena=true;
    }
    public void uprav_hodnoty(){ //funkcia, ktora upravuje hodnoty interne
        if(meskanie>0){ //ak komponent este nema zacat so zmenou viditelnosti, znizi cislo meskania
            meskanie-=30;
            return;
        }
    }
}
