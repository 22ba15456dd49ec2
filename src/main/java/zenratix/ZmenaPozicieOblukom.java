package zenratix;

import java.awt.Component;
import java.awt.Point;

/**
 * Moves a component from poc to kon along a half-sine bulge of height obluk, upward when hore is
 * true and leftward otherwise.
 */
public class ZmenaPozicieOblukom extends Animacia { //trieda pre zmenu pozicie oblukom
    double x;
    double y;
    double dx;
    double dy;
    double uhol=0;
    double duhol=0;
    Point kon;
    Point poc;
    int obluk;
    boolean hore=false;
    public ZmenaPozicieOblukom(Object objekt, Point poc, Point kon, int obluk, boolean hore, int t, int d){ //konstruktor
        this.objekt=objekt; //ulozi komponent
        x=poc.x; //ulozi aktualne hodnoty pozicie
        y=poc.y;
        trvanie=t; //ulozi info ako trvaju animacie
        meskanie=d;
        this.obluk=obluk; //ulozi hodnotu polomeru oblukovej drahy
        this.hore=hore; //ulozi hodnotu, ktora hovori, cim sa pohybuje komponent (hore resp. dolava)
        pocet_framov=(int)Math.ceil(trvanie/30.0); //pocet_framov je trvanie vydelene 30, zaokruhlene na hore
        // Only the axis of travel gets a linear step. The other step stays 0, and that coordinate
        // is computed from the sine.
        if(hore==true){ //zmeny hodnot pri dokonceni jedneho framu, pritom treba rozlisovat ci sa pohybuje oblukom hore resp. dolava
            dx=(kon.getX()-poc.getX())/pocet_framov;
        }
        else{
            dy=(kon.getY()-poc.getY())/pocet_framov;
        }
        // uhol runs from 0 to PI over all frames, so sin(uhol) goes 0, 1, 0. For example, with 4
        // frames uhol=PI/2 after frame 2 and the offset is the full obluk.
        duhol=Math.PI/pocet_framov;
        this.kon=kon; //ulozi koncovu hodnotu
        this.poc=poc; //ulozi pociatocnu hodnotu
    }
    public void uprav_gui(){ //funkcia, ktora meni vzhladovu reprezentaciu komponentu
        if(meskanie>0){ //ak komponent este nema zacat s posuvom, nic nerobi
            return;
        }
        ((Component)objekt).setLocation((int)x, (int)y); //nastavi novu lokaciu komponentu
    }
    public void uprav_hodnoty(){ //funkcia, ktora upravuje hodnoty interne
        if(meskanie>0){ //ak komponent este nema zacat s posuvom, znizi cislo meskania
            meskanie-=30;
            return;
        }
        uhol+=duhol;
        // The offset is measured from poc, not from the previous position. Subtracting moves up
        // (screen y grows downward) or left.
        if(hore==true){ //ak ide oblukom hore resp. dolava da sa spocitat x resp. y - suradnica komponentu podla oblukovej hodnoty pomocou sinusovej funkcie
            x+=dx;
            y=poc.y-(Math.sin(uhol))*obluk;
        }
        else{
            y+=dy;
            x=poc.x-(Math.sin(uhol))*obluk;
        }
        aktualny_frame++;
        // The last frame snaps to kon, which also cancels any remaining sine offset. ukoncena
        // follows on the next call.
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
