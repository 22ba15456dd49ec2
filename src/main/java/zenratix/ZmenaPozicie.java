package zenratix;

import java.awt.Component;
import java.awt.Point;

/**
 * Moves a component in a straight line from poc to kon. x and y stay doubles so sub-pixel steps
 * add up.
 */
public class ZmenaPozicie extends Animacia { //trieda, ktora meni poziciu komponentu
    double x;
    double y;
    double dx;
    double dy;
    Point kon;
    public ZmenaPozicie(Object objekt, Point poc, Point kon, int t, int d){ //konstruktor
        this.objekt=objekt; //ulozi komponent
        x=poc.x; //ulozi aktualne hodnoty pozicie
        y=poc.y;
        trvanie=t; //ulozi info ako trvaju animacie
        meskanie=d;
        // For example, t=90 gives 3 frames, so moving x from 0 to 100 steps by 33.33 per frame.
        pocet_framov=(int)Math.ceil(trvanie/30.0); //pocet_framov je trvanie vydelene 30, zaokruhlene na hore
        dx=(kon.getX()-poc.getX())/pocet_framov; //zmeny hodnot pri dokonceni jedneho framu
        dy=(kon.getY()-poc.getY())/pocet_framov;
        this.kon=kon; //ulozi koncovu hodnotu
    }
    public void uprav_gui(){ //funkcia, ktora meni vzhladovu reprezentaciu komponentu
        if(meskanie>0){ //ak komponent este nema zacat s posuvom, nic nerobi
            return;
        }
        ((Component)objekt).setLocation((int)x, (int)y); //nastavi novu lokaciu komponentu
    }
    public void uprav_hodnoty(){ //funkcia, ktora upravuje hodnoty interne
        // The delay is counted down here, 30 per call. For example, d=70 waits three calls (70,
        // 40, 10).
        if(meskanie>0){ //ak komponent este nema zacat s posuvom, znizi cislo meskania
            meskanie-=30;
            return;
        }
        x+=dx; //uprav hodnoty
        y+=dy;
        aktualny_frame++;
        // The last frame snaps to kon to remove rounding drift. ukoncena follows on the next call.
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
    }
}
