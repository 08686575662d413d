-- Sample Spanish word database of the game, as the maker's server hands it out
-- (built into ES.rar / ES.zip by build_zips.py). Rosco: A B C D E F G H I J L M N Ñ O P Q R S T U V X Y Z.
-- tema 1 = animals (nivell 1 to 5), tema 2 = technology (nivell 1), tema 0 = extra words for the letter pairs.
CREATE TABLE paraules(posicio INTEGER, lletra TEXT, paraula TEXT, descripcio TEXT, tema INTEGER, nivell INTEGER);
BEGIN TRANSACTION;

-- tema 1 (animales), nivell 1
INSERT INTO paraules VALUES (0, 'A', 'abeja', 'Insecto que vive en colmenas y produce miel y cera.', 1, 1);
INSERT INTO paraules VALUES (1, 'B', 'burro', 'Animal doméstico de carga, de orejas largas, que rebuzna; también se llama asno.', 1, 1);
INSERT INTO paraules VALUES (2, 'C', 'caballo', 'Mamífero doméstico de crin y cola largas que se usa para montar y para tirar de carros.', 1, 1);
INSERT INTO paraules VALUES (3, 'D', 'delfín', 'Mamífero marino muy inteligente y juguetón que se comunica mediante silbidos.', 1, 1);
INSERT INTO paraules VALUES (4, 'E', 'elefante', 'El mayor animal terrestre; tiene trompa y colmillos de marfil.', 1, 1);
INSERT INTO paraules VALUES (5, 'F', 'foca', 'Mamífero marino de cuerpo alargado y aletas, que descansa en las costas y sobre el hielo.', 1, 1);
INSERT INTO paraules VALUES (6, 'G', 'gato', 'Felino doméstico que maúlla, ronronea y caza ratones.', 1, 1);
INSERT INTO paraules VALUES (7, 'H', 'hormiga', 'Pequeño insecto que vive en colonias muy organizadas, con una reina y muchas obreras.', 1, 1);
INSERT INTO paraules VALUES (8, 'I', 'iguana', 'Reptil americano con una cresta de escamas a lo largo del lomo.', 1, 1);
INSERT INTO paraules VALUES (9, 'J', 'jirafa', 'El animal más alto del mundo, de cuello larguísimo y piel con manchas.', 1, 1);
INSERT INTO paraules VALUES (10, 'L', 'león', 'Felino africano conocido como el rey de la selva; el macho tiene melena.', 1, 1);
INSERT INTO paraules VALUES (11, 'M', 'mono', 'Primate de cola larga que trepa a los árboles; se dice que le encantan los plátanos.', 1, 1);
INSERT INTO paraules VALUES (12, 'N', 'nutria', 'Mamífero acuático de pelo denso que nada en los ríos y come peces.', 1, 1);
INSERT INTO paraules VALUES (13, 'Ñ', 'ñu', 'Antílope africano de cabeza grande y barba, famoso por sus grandes migraciones en manada.', 1, 1);
INSERT INTO paraules VALUES (14, 'O', 'oso', 'Mamífero grande y peludo, goloso de la miel, que pasa el invierno hibernando.', 1, 1);
INSERT INTO paraules VALUES (15, 'P', 'perro', 'Animal doméstico que ladra, considerado el mejor amigo del hombre.', 1, 1);
INSERT INTO paraules VALUES (16, 'Q', 'quetzal', 'Ave de Centroamérica de plumaje verde brillante y cola muy larga, símbolo de Guatemala.', 1, 1);
INSERT INTO paraules VALUES (17, 'R', 'ratón', 'Pequeño roedor de cola larga al que persiguen los gatos.', 1, 1);
INSERT INTO paraules VALUES (18, 'S', 'serpiente', 'Reptil sin patas, de cuerpo alargado, que se desplaza reptando.', 1, 1);
INSERT INTO paraules VALUES (19, 'T', 'tigre', 'Gran felino asiático de pelaje anaranjado con rayas negras.', 1, 1);
INSERT INTO paraules VALUES (20, 'U', 'urraca', 'Pájaro blanco y negro de cola larga, famoso por llevarse objetos brillantes.', 1, 1);
INSERT INTO paraules VALUES (21, 'V', 'vaca', 'Hembra del toro, que da leche y muge.', 1, 1);
INSERT INTO paraules VALUES (22, 'X', 'bóxer', 'Raza de perro de pelo corto, hocico chato y mandíbula fuerte, de origen alemán.', 1, 1);
INSERT INTO paraules VALUES (23, 'Y', 'yegua', 'Hembra del caballo.', 1, 1);
INSERT INTO paraules VALUES (24, 'Z', 'zorro', 'Cánido de cola larga y peluda, famoso por su astucia.', 1, 1);

-- tema 1 (animales), nivell 2
INSERT INTO paraules VALUES (0, 'A', 'ardilla', 'Pequeño roedor de cola larga y peluda que trepa a los árboles y come nueces y piñones.', 1, 2);
INSERT INTO paraules VALUES (1, 'B', 'búho', 'Ave rapaz nocturna con dos penachos de plumas en la cabeza que parecen orejas.', 1, 2);
INSERT INTO paraules VALUES (2, 'C', 'cocodrilo', 'Gran reptil de los ríos tropicales, con mandíbulas poderosas y la piel cubierta de escamas duras.', 1, 2);
INSERT INTO paraules VALUES (3, 'D', 'dromedario', 'Rumiante parecido al camello, pero con una sola joroba.', 1, 2);
INSERT INTO paraules VALUES (4, 'E', 'erizo', 'Pequeño mamífero con el lomo cubierto de púas que se hace una bola para defenderse.', 1, 2);
INSERT INTO paraules VALUES (5, 'F', 'flamenco', 'Ave zancuda de plumaje rosado que suele descansar sobre una sola pata.', 1, 2);
INSERT INTO paraules VALUES (6, 'G', 'gallina', 'Hembra del gallo, que pone huevos.', 1, 2);
INSERT INTO paraules VALUES (7, 'H', 'hipopótamo', 'Gran mamífero africano de piel gruesa que pasa el día sumergido en ríos y lagos.', 1, 2);
INSERT INTO paraules VALUES (8, 'I', 'impala', 'Antílope africano de color rojizo, famoso por sus grandes saltos.', 1, 2);
INSERT INTO paraules VALUES (9, 'J', 'jabalí', 'Cerdo salvaje de pelaje oscuro con colmillos que le sobresalen de la boca.', 1, 2);
INSERT INTO paraules VALUES (10, 'L', 'lobo', 'Cánido salvaje que vive y caza en manada y aúlla por la noche.', 1, 2);
INSERT INTO paraules VALUES (11, 'M', 'mariposa', 'Insecto de alas grandes y coloridas que antes fue oruga.', 1, 2);
INSERT INTO paraules VALUES (12, 'N', 'narval', 'Cetáceo del Ártico cuyo macho tiene un colmillo largo en espiral, como el cuerno de un unicornio.', 1, 2);
INSERT INTO paraules VALUES (13, 'Ñ', 'araña', 'Animal de ocho patas que teje telas para atrapar insectos.', 1, 2);
INSERT INTO paraules VALUES (14, 'O', 'oveja', 'Animal doméstico que nos da lana y cuya cría es el cordero.', 1, 2);
INSERT INTO paraules VALUES (15, 'P', 'pingüino', 'Ave marina que no vuela pero nada muy bien; vive sobre todo en el hemisferio sur.', 1, 2);
INSERT INTO paraules VALUES (16, 'Q', 'quisquilla', 'Pequeño crustáceo marino parecido a la gamba, que se toma cocido.', 1, 2);
INSERT INTO paraules VALUES (17, 'R', 'rana', 'Anfibio que salta, croa y vive cerca del agua.', 1, 2);
INSERT INTO paraules VALUES (18, 'S', 'sapo', 'Anfibio de piel rugosa y verrugosa, más torpe y terrestre que la rana.', 1, 2);
INSERT INTO paraules VALUES (19, 'T', 'tortuga', 'Reptil lento protegido por un caparazón en el que puede esconder la cabeza.', 1, 2);
INSERT INTO paraules VALUES (20, 'U', 'urogallo', 'Ave gallinácea grande de los bosques de montaña; el macho se exhibe en época de celo.', 1, 2);
INSERT INTO paraules VALUES (21, 'V', 'víbora', 'Serpiente venenosa de cabeza triangular.', 1, 2);
INSERT INTO paraules VALUES (22, 'X', 'tórax', 'En los insectos, parte del cuerpo situada entre la cabeza y el abdomen, de la que salen las patas.', 1, 2);
INSERT INTO paraules VALUES (23, 'Y', 'yak', 'Bóvido de pelo muy largo que vive en las montañas del Tíbet.', 1, 2);
INSERT INTO paraules VALUES (24, 'Z', 'zángano', 'Macho de la abeja, que no produce miel.', 1, 2);

-- tema 1 (animales), nivell 3
INSERT INTO paraules VALUES (0, 'A', 'avestruz', 'La mayor de las aves actuales; no puede volar, pero corre a gran velocidad.', 1, 3);
INSERT INTO paraules VALUES (1, 'B', 'ballena', 'Enorme mamífero marino que respira por un orificio en la cabeza y filtra el alimento con barbas.', 1, 3);
INSERT INTO paraules VALUES (2, 'C', 'camello', 'Rumiante de cuello largo y dos jorobas, muy resistente a la sed del desierto.', 1, 3);
INSERT INTO paraules VALUES (3, 'D', 'dorada', 'Pez marino muy apreciado en la cocina, con una franja de color oro entre los ojos.', 1, 3);
INSERT INTO paraules VALUES (4, 'E', 'escorpión', 'Arácnido con pinzas y una cola terminada en un aguijón venenoso; también se llama alacrán.', 1, 3);
INSERT INTO paraules VALUES (5, 'F', 'faisán', 'Ave gallinácea de cola muy larga y plumaje vistoso, muy apreciada en la caza.', 1, 3);
INSERT INTO paraules VALUES (6, 'G', 'gaviota', 'Ave marina de plumaje blanco y gris, muy común en puertos y playas.', 1, 3);
INSERT INTO paraules VALUES (7, 'H', 'hiena', 'Carroñero africano cuyo aullido recuerda a una risa.', 1, 3);
INSERT INTO paraules VALUES (8, 'I', 'ibis', 'Ave zancuda de pico largo y curvado, sagrada en el antiguo Egipto.', 1, 3);
INSERT INTO paraules VALUES (9, 'J', 'jaguar', 'El mayor felino de América, con manchas en forma de roseta.', 1, 3);
INSERT INTO paraules VALUES (10, 'L', 'libélula', 'Insecto de cuerpo largo y cuatro alas transparentes que vuela cerca del agua.', 1, 3);
INSERT INTO paraules VALUES (11, 'M', 'murciélago', 'Único mamífero capaz de volar; se orienta en la oscuridad mediante ecos.', 1, 3);
INSERT INTO paraules VALUES (12, 'N', 'nécora', 'Cangrejo de mar de caparazón ovalado, muy apreciado como marisco.', 1, 3);
INSERT INTO paraules VALUES (13, 'Ñ', 'ñandú', 'Ave corredora de Sudamérica, parecida al avestruz pero más pequeña.', 1, 3);
INSERT INTO paraules VALUES (14, 'O', 'orangután', 'Gran simio de pelo rojizo que vive en las selvas de Borneo y Sumatra.', 1, 3);
INSERT INTO paraules VALUES (15, 'P', 'pulpo', 'Molusco marino con ocho tentáculos llenos de ventosas.', 1, 3);
INSERT INTO paraules VALUES (16, 'Q', 'quelonio', 'Reptil de cuerpo protegido por un caparazón, como la tortuga o el galápago.', 1, 3);
INSERT INTO paraules VALUES (17, 'R', 'rinoceronte', 'Gran mamífero de piel muy gruesa con uno o dos cuernos sobre la nariz.', 1, 3);
INSERT INTO paraules VALUES (18, 'S', 'salmón', 'Pez de carne rosada que remonta los ríos para desovar.', 1, 3);
INSERT INTO paraules VALUES (19, 'T', 'tiburón', 'Pez marino de dientes afilados, temido depredador de los océanos.', 1, 3);
INSERT INTO paraules VALUES (20, 'U', 'ungulado', 'Dicho de un mamífero: que tiene los dedos terminados en pezuña o casco, como la cabra o el ciervo.', 1, 3);
INSERT INTO paraules VALUES (21, 'V', 'visón', 'Mamífero carnívoro semiacuático cuya piel se ha usado para hacer abrigos de lujo.', 1, 3);
INSERT INTO paraules VALUES (22, 'X', 'exoesqueleto', 'Cubierta dura y externa que protege y sostiene el cuerpo de insectos y crustáceos.', 1, 3);
INSERT INTO paraules VALUES (23, 'Y', 'yacaré', 'Caimán de los ríos de Sudamérica.', 1, 3);
INSERT INTO paraules VALUES (24, 'Z', 'zarigüeya', 'Marsupial americano que se hace el muerto cuando se siente en peligro.', 1, 3);

-- tema 1 (animales), nivell 4
INSERT INTO paraules VALUES (0, 'A', 'armadillo', 'Mamífero americano con el cuerpo protegido por placas óseas; algunas especies se enrollan como una bola.', 1, 4);
INSERT INTO paraules VALUES (1, 'B', 'bisonte', 'Bóvido salvaje de gran tamaño, con joroba y pelaje largo, que habita en las praderas de Norteamérica.', 1, 4);
INSERT INTO paraules VALUES (2, 'C', 'canguro', 'Marsupial australiano que se desplaza a saltos y lleva a su cría en una bolsa del vientre.', 1, 4);
INSERT INTO paraules VALUES (3, 'D', 'dingo', 'Perro salvaje de Australia, de pelaje rojizo.', 1, 4);
INSERT INTO paraules VALUES (4, 'E', 'estornino', 'Pájaro de plumaje oscuro con reflejos metálicos que forma bandadas enormes.', 1, 4);
INSERT INTO paraules VALUES (5, 'F', 'frailecillo', 'Ave marina del Atlántico norte con un pico grande y de colores vivos.', 1, 4);
INSERT INTO paraules VALUES (6, 'G', 'guepardo', 'Felino africano de manchas negras, el animal terrestre más veloz.', 1, 4);
INSERT INTO paraules VALUES (7, 'H', 'halcón', 'Ave rapaz diurna muy veloz, usada tradicionalmente en la cetrería.', 1, 4);
INSERT INTO paraules VALUES (8, 'I', 'íbice', 'Cabra montés de los Alpes, con cuernos muy largos y curvados hacia atrás.', 1, 4);
INSERT INTO paraules VALUES (9, 'J', 'jilguero', 'Pájaro cantor con una mancha roja en la cara y franjas amarillas en las alas.', 1, 4);
INSERT INTO paraules VALUES (10, 'L', 'lechuza', 'Ave rapaz nocturna de cara blanca en forma de corazón.', 1, 4);
INSERT INTO paraules VALUES (11, 'M', 'mapache', 'Mamífero americano con un antifaz negro en la cara que lava la comida antes de comerla.', 1, 4);
INSERT INTO paraules VALUES (12, 'N', 'nautilo', 'Molusco marino con una concha en espiral dividida en cámaras.', 1, 4);
INSERT INTO paraules VALUES (13, 'Ñ', 'cigüeña', 'Ave zancuda migratoria de pico rojo que anida en campanarios y tejados.', 1, 4);
INSERT INTO paraules VALUES (14, 'O', 'ornitorrinco', 'Mamífero australiano con pico de pato que pone huevos.', 1, 4);
INSERT INTO paraules VALUES (15, 'P', 'pelícano', 'Ave acuática con una gran bolsa bajo el pico para capturar peces.', 1, 4);
INSERT INTO paraules VALUES (16, 'Q', 'quirquincho', 'Nombre que se da en Sudamérica a un armadillo pequeño de caparazón peludo.', 1, 4);
INSERT INTO paraules VALUES (17, 'R', 'renacuajo', 'Larva de los anfibios, con cola y sin patas, que vive en el agua y respira por branquias.', 1, 4);
INSERT INTO paraules VALUES (18, 'S', 'saltamontes', 'Insecto de patas traseras largas y fuertes con las que da grandes brincos.', 1, 4);
INSERT INTO paraules VALUES (19, 'T', 'tucán', 'Ave tropical de plumaje negro con un pico enorme y de colores vivos.', 1, 4);
INSERT INTO paraules VALUES (20, 'U', 'unau', 'Perezoso sudamericano con dos dedos en las patas delanteras.', 1, 4);
INSERT INTO paraules VALUES (21, 'V', 'vencejo', 'Pájaro de alas largas y curvas que pasa casi toda su vida volando.', 1, 4);
INSERT INTO paraules VALUES (22, 'X', 'xilófago', 'Dicho de un insecto, como la carcoma: que se alimenta de madera.', 1, 4);
INSERT INTO paraules VALUES (23, 'Y', 'yubarta', 'Ballena jorobada, famosa por sus cantos y por sus saltos fuera del agua.', 1, 4);
INSERT INTO paraules VALUES (24, 'Z', 'zopilote', 'Buitre americano de plumaje negro, también llamado zamuro.', 1, 4);

-- tema 1 (animales), nivell 5
INSERT INTO paraules VALUES (0, 'A', 'ajolote', 'Anfibio mexicano que conserva sus branquias externas de adulto y puede regenerar partes de su cuerpo.', 1, 5);
INSERT INTO paraules VALUES (1, 'B', 'babuino', 'Mono africano de hocico alargado, como el de un perro, que vive en grandes grupos.', 1, 5);
INSERT INTO paraules VALUES (2, 'C', 'cacatúa', 'Ave parecida al loro, con un penacho de plumas en la cabeza que puede levantar.', 1, 5);
INSERT INTO paraules VALUES (3, 'D', 'dugongo', 'Mamífero marino herbívoro de las costas del Índico y el Pacífico que pasta en praderas submarinas.', 1, 5);
INSERT INTO paraules VALUES (4, 'E', 'esturión', 'Pez de gran tamaño cuyas huevas se consumen como caviar.', 1, 5);
INSERT INTO paraules VALUES (5, 'F', 'fletán', 'Pez plano de gran tamaño de los mares fríos, también llamado halibut.', 1, 5);
INSERT INTO paraules VALUES (6, 'G', 'grulla', 'Ave zancuda de gran tamaño y cuello largo que migra en bandadas formando una uve.', 1, 5);
INSERT INTO paraules VALUES (7, 'H', 'hurón', 'Pequeño mamífero de cuerpo alargado que se usaba para cazar conejos.', 1, 5);
INSERT INTO paraules VALUES (8, 'I', 'ictiosaurio', 'Reptil marino fósil, de aspecto parecido al de un delfín, que vivió en la época de los dinosaurios.', 1, 5);
INSERT INTO paraules VALUES (9, 'J', 'jibia', 'Molusco marino parecido al calamar, con una concha interna, que expulsa tinta para huir.', 1, 5);
INSERT INTO paraules VALUES (10, 'L', 'lémur', 'Primate de Madagascar de ojos grandes y cola larga, a menudo anillada.', 1, 5);
INSERT INTO paraules VALUES (11, 'M', 'manatí', 'Mamífero acuático herbívoro, llamado vaca marina, que vive en ríos y costas del Caribe.', 1, 5);
INSERT INTO paraules VALUES (12, 'N', 'nigua', 'Insecto parecido a la pulga que penetra en la piel de personas y animales.', 1, 5);
INSERT INTO paraules VALUES (13, 'Ñ', 'musaraña', 'Pequeño mamífero insectívoro parecido a un ratón, con el hocico largo y puntiagudo.', 1, 5);
INSERT INTO paraules VALUES (14, 'O', 'okapi', 'Mamífero africano emparentado con la jirafa, con rayas como de cebra en las patas.', 1, 5);
INSERT INTO paraules VALUES (15, 'P', 'puercoespín', 'Roedor con el cuerpo cubierto de largas púas que levanta cuando se siente amenazado.', 1, 5);
INSERT INTO paraules VALUES (16, 'Q', 'quebrantahuesos', 'Buitre que deja caer los huesos desde lo alto para romperlos y comerse la médula.', 1, 5);
INSERT INTO paraules VALUES (17, 'R', 'rémora', 'Pez que se adhiere a tiburones y ballenas mediante una ventosa que tiene en la cabeza.', 1, 5);
INSERT INTO paraules VALUES (18, 'S', 'suricata', 'Pequeña mangosta del desierto africano que vigila erguida sobre sus patas traseras.', 1, 5);
INSERT INTO paraules VALUES (19, 'T', 'tapir', 'Mamífero de Sudamérica y Asia con una pequeña trompa; parece un cruce entre cerdo y elefante.', 1, 5);
INSERT INTO paraules VALUES (20, 'U', 'uro', 'Toro salvaje de gran tamaño que habitó en Europa y se extinguió en el siglo XVII.', 1, 5);
INSERT INTO paraules VALUES (21, 'V', 'vicuña', 'Camélido salvaje de los Andes, de lana finísima y muy apreciada.', 1, 5);
INSERT INTO paraules VALUES (22, 'X', 'xoloitzcuintle', 'Perro mexicano sin pelo, de origen prehispánico.', 1, 5);
INSERT INTO paraules VALUES (23, 'Y', 'yarará', 'Serpiente venenosa de Sudamérica, con manchas oscuras en forma de herradura.', 1, 5);
INSERT INTO paraules VALUES (24, 'Z', 'zampullín', 'Pequeña ave acuática que se sumerge para pescar.', 1, 5);

-- tema 2 (tecnología), nivell 1
INSERT INTO paraules VALUES (0, 'A', 'aplicación', 'Programa que se instala en un móvil o en un ordenador para realizar una tarea concreta.', 2, 1);
INSERT INTO paraules VALUES (1, 'B', 'batería', 'Pieza que almacena energía eléctrica para que un aparato funcione sin estar enchufado.', 2, 1);
INSERT INTO paraules VALUES (2, 'C', 'cargador', 'Aparato que, conectado a la corriente, repone la energía de un móvil o de un portátil.', 2, 1);
INSERT INTO paraules VALUES (3, 'D', 'dron', 'Aeronave sin tripulantes que se pilota a distancia.', 2, 1);
INSERT INTO paraules VALUES (4, 'E', 'enlace', 'Texto o imagen de una página web que, al pulsarlo, lleva a otra página.', 2, 1);
INSERT INTO paraules VALUES (5, 'F', 'fichero', 'Conjunto de datos guardado con un nombre en un ordenador, como un documento o una foto.', 2, 1);
INSERT INTO paraules VALUES (6, 'G', 'grabadora', 'Aparato que registra sonidos para poder reproducirlos después.', 2, 1);
INSERT INTO paraules VALUES (7, 'H', 'hardware', 'Parte física de un ordenador, frente a los programas que funcionan en él.', 2, 1);
INSERT INTO paraules VALUES (8, 'I', 'impresora', 'Máquina que pasa a papel los textos y las imágenes del ordenador.', 2, 1);
INSERT INTO paraules VALUES (9, 'J', 'videojuego', 'Programa de entretenimiento en el que se maneja a personajes en una pantalla con mandos o teclas.', 2, 1);
INSERT INTO paraules VALUES (10, 'L', 'láser', 'Rayo de luz muy concentrado que se usa para leer discos, medir distancias o cortar materiales.', 2, 1);
INSERT INTO paraules VALUES (11, 'M', 'móvil', 'Teléfono portátil sin cables que se lleva siempre encima.', 2, 1);
INSERT INTO paraules VALUES (12, 'N', 'navegador', 'Programa que sirve para visitar páginas web.', 2, 1);
INSERT INTO paraules VALUES (13, 'Ñ', 'contraseña', 'Clave secreta de letras y números que protege el acceso a una cuenta.', 2, 1);
INSERT INTO paraules VALUES (14, 'O', 'ordenador/computadora', 'Máquina electrónica que guarda y procesa datos y ejecuta programas.', 2, 1);
INSERT INTO paraules VALUES (15, 'P', 'portátil', 'Ordenador ligero con pantalla plegable que se puede llevar de un sitio a otro.', 2, 1);
INSERT INTO paraules VALUES (16, 'Q', 'búsqueda', 'Acción de escribir palabras clave en internet para encontrar información.', 2, 1);
INSERT INTO paraules VALUES (17, 'R', 'robot', 'Máquina programable capaz de realizar tareas de forma automática.', 2, 1);
INSERT INTO paraules VALUES (18, 'S', 'satélite', 'Aparato que gira alrededor de la Tierra y transmite señales de televisión, telefonía o GPS.', 2, 1);
INSERT INTO paraules VALUES (19, 'T', 'teclado', 'Periférico con botones de letras y números que sirve para escribir en el ordenador.', 2, 1);
INSERT INTO paraules VALUES (20, 'U', 'usuario', 'Persona que utiliza un programa o un servicio de internet, normalmente con un nombre y una clave.', 2, 1);
INSERT INTO paraules VALUES (21, 'V', 'virus', 'Programa dañino que se copia a sí mismo y se propaga de un ordenador a otro.', 2, 1);
INSERT INTO paraules VALUES (22, 'X', 'píxel', 'Cada uno de los puntos de color que forman una imagen digital.', 2, 1);
INSERT INTO paraules VALUES (23, 'Y', 'proyector', 'Aparato que muestra imágenes ampliadas sobre una pantalla o una pared.', 2, 1);
INSERT INTO paraules VALUES (24, 'Z', 'zum/zoom', 'Función de una cámara que acerca o aleja la imagen sin mover el aparato.', 2, 1);

-- tema 0: extra words for the letter pairs of the "letra a letra" mode
INSERT INTO paraules VALUES (0, 'A', 'ánade', 'Nombre que se da al pato y a otras aves palmípedas de su familia.', 0, 0);
INSERT INTO paraules VALUES (11, 'M', 'mosquito', 'Insecto pequeño cuya hembra pica para chupar sangre y deja un picor molesto.', 0, 0);
INSERT INTO paraules VALUES (11, 'M', 'medusa', 'Animal marino gelatinoso, con forma de campana o sombrilla y tentáculos urticantes.', 0, 0);

COMMIT;
