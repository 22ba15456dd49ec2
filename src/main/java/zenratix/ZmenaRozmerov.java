package zenratix;

import java.awt.Component;
import java.awt.Rectangle;

/**
 * Animates position and size together from rectangle poc to kon, keeping all four values as
 * doubles.
 */
public class ZmenaRozmerov extends Animacia { //trieda, ktora meni rozmer komponentu
    double x;
    double y;
    double h;
    double w;
    double dx;
    double dy;
    double dh;
    double dw;
    Rectangle kon;
    public ZmenaRozmerov(Object objekt, Rectangle poc, Rectangle kon, int t, int d){ //konstruktor
        this.objekt=objekt; //ulozi komponent
        x=poc.x; //ulozi aktualne hodnoty rozmerov
        y=poc.y;
        w=poc.width;
        h=poc.height;
        trvanie=t;
        meskanie=d;
        // For example, t=60 gives 2 frames, so a width going from 50 to 150 grows by 50 per frame.
        pocet_framov=(int)Math.ceil(trvanie/30.0); //pocet_framov je trvanie vydelene 30, zaokruhlene na hore
        dx=(kon.getX()-poc.getX())/pocet_framov; //zmeny pozicie pri jednom frame
        dy=(kon.getY()-poc.getY())/pocet_framov;
        dw=(kon.getWidth()-poc.getWidth())/pocet_framov; //zmeny sirky/vysky pri jednom frame
        dh=(kon.getHeight()-poc.getHeight())/pocet_framov;
        this.kon=kon;
    }
    public void uprav_gui(){ //funkcia, ktora meni vzhladovu reprezentaciu komponentu
        if(meskanie>0){ //ak komponent este nema zacat so zmenou velkosti, nic nerobi
            return;
        }
        ((Component)objekt).setBounds((int)x, (int)y, (int)w, (int)h); //nastavi komponentu novu poziciu a rozmer
    }
    public void uprav_hodnoty(){ //funkcia, ktora upravuje hodnoty interne
        // The delay is counted down here, 30 per call.
        if(meskanie>0){ //ak komponent este nema zacat so zmenou velkosti, znizi cislo meskania
            meskanie-=30;
            return;
        }
        x+=dx; //uprav hodnoty
        y+=dy;
        w+=dw;
        h+=dh;
        aktualny_frame++;
        // The last frame snaps to kon to remove drift. ukoncena follows on the next call.
        if(aktualny_frame==pocet_framov){ //ak je koniec trvania, dokonci
            dokonci();
        }
        if(aktualny_frame>pocet_framov){ //ak je po konci trvania, skonci animaciu
            ukoncena=true;
        }
    }
    public void dokonci(){
        x=kon.getX(); //nastavi interne hodnoty na koncove hodnoty
        y=kon.getY();
        w=kon.getWidth();
        h=kon.getHeight();
    }
    
}
