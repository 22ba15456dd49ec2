package zenratix;

import java.awt.Color;
import java.awt.Component;

/**
 * Fades a component's background linearly from poc to kon, 30 units of trvanie per frame. The
 * channels are kept as doubles so fractional steps add up.
 */
public class ZmenaFarby extends Animacia { //trieda, ktora umoznuje menit farbu pozadia komponentu
    double r;
    double g;
    double b; //aktualne hodnoty farieb
    double dr;
    double dg;
    double db; //zmeny farieb pri jednom frame
    Color kon; //finalna farba
    public ZmenaFarby(Object objekt, Color poc, Color kon, int t, int d){ //konstruktor
        this.objekt=objekt; //ulozi komponent
        r=poc.getRed(); //ulozi pociatocne farby
        b=poc.getBlue();
        g=poc.getGreen();
        trvanie=t; //ulozi info ako trvaju animacie
        meskanie=d;
        this.kon=kon;
        // For example, t=100 gives ceil(3.33)=4 frames. t must be positive, because with 0 frames
        // the steps below become infinite or NaN.
        pocet_framov=(int)Math.ceil(trvanie/30.0); //pocet_framov je trvanie vydelene 30, zaokruhlene na hore
        dr=(kon.getRed()-poc.getRed())/(double)pocet_framov; //vypocita zmeny pri jednom frame
        dg=(kon.getGreen()-poc.getGreen())/(double)pocet_framov;
        db=(kon.getBlue()-poc.getBlue())/(double)pocet_framov;
    }
    public void uprav_gui(){ //funkcia, ktora meni vzhladovu reprezentaciu komponentu
        // In this class the delay is counted down in uprav_gui, so uprav_hodnoty only waits.
        if(meskanie>0){ //ak komponent nema zacat so zmenou farby, znizi cislo meskania
            meskanie-=30;
            return;
        }
        Color c=new Color((int)r, (int)g, (int)b); //vypocita nove farby
        ((Component)objekt).setBackground(c); //nastavi novu farbu komponentu
    }
    public void uprav_hodnoty(){ //funkcia, ktora upravuje hodnoty interne
        if(meskanie>0){ //ak komponent este nema zacat so zmenou farby, nic nerobi
            return;
        }
        r+=dr; //uprav aktualne hodnoty farieb o zmeny pri dokonceni frame
        g+=dg;
        b+=db;
        aktualny_frame++;
        // Snapping to kon removes the drift of the summed steps. ukoncena is set only on the call
        // after this one.
        if(aktualny_frame==pocet_framov){ //ak je koniec trvaniu, dokonci
            dokonci();
        }
        if(aktualny_frame>pocet_framov){ //ak je po konci trvania, skonci animaciu
            ukoncena=true;
        }
    }
    public void dokonci(){
        r=kon.getRed(); //nastavi farbu animovaneho komponentu na koncovu farbu
        g=kon.getGreen();
        b=kon.getBlue();
    }
}
