-- Sample English word database of the game, as the maker's server hands it out
-- (built into EN.rar / EN.zip by build_zips.py). Rosco: A B C D E F G H I J K L M N O P Q R S T U V W X Y Z.
-- tema 1 = animals (nivell 1 to 5), tema 2 = technology (nivell 1), tema 0 = extra words for the letter pairs.
CREATE TABLE paraules(posicio INTEGER, lletra TEXT, paraula TEXT, descripcio TEXT, tema INTEGER, nivell INTEGER);
BEGIN TRANSACTION;

-- tema 1 (animals), nivell 1
INSERT INTO paraules VALUES (0, 'A', 'ant', 'Small insect that lives in large, organised colonies with a queen and many workers.', 1, 1);
INSERT INTO paraules VALUES (1, 'B', 'bear', 'Large, heavy mammal with thick fur that may sleep through the winter.', 1, 1);
INSERT INTO paraules VALUES (2, 'C', 'cat', 'Small furry pet that purrs, miaows and chases mice.', 1, 1);
INSERT INTO paraules VALUES (3, 'D', 'dog', 'Pet that barks and wags its tail, often called man''s best friend.', 1, 1);
INSERT INTO paraules VALUES (4, 'E', 'elephant', 'The largest land animal, with a trunk and ivory tusks.', 1, 1);
INSERT INTO paraules VALUES (5, 'F', 'fox', 'Wild animal of the dog family with a bushy tail, known for its cunning.', 1, 1);
INSERT INTO paraules VALUES (6, 'G', 'giraffe', 'The tallest animal in the world, with a very long neck and a patched coat.', 1, 1);
INSERT INTO paraules VALUES (7, 'H', 'horse', 'Animal with a mane and hooves that people ride and use to pull carts.', 1, 1);
INSERT INTO paraules VALUES (8, 'I', 'iguana', 'Large American lizard with a crest of spines along its back.', 1, 1);
INSERT INTO paraules VALUES (9, 'J', 'jellyfish', 'Sea creature with a soft, see-through body and stinging tentacles.', 1, 1);
INSERT INTO paraules VALUES (10, 'K', 'kangaroo', 'Australian marsupial that hops and carries its baby in a pouch.', 1, 1);
INSERT INTO paraules VALUES (11, 'L', 'lion', 'Big cat known as the king of the jungle; the male has a mane.', 1, 1);
INSERT INTO paraules VALUES (12, 'M', 'monkey', 'Playful primate with a long tail that climbs trees.', 1, 1);
INSERT INTO paraules VALUES (13, 'N', 'newt', 'Small amphibian with a long tail that lives partly in water.', 1, 1);
INSERT INTO paraules VALUES (14, 'O', 'owl', 'Bird of prey that hunts at night, with large eyes and a head it can turn a long way round.', 1, 1);
INSERT INTO paraules VALUES (15, 'P', 'pig', 'Farm animal with a flat snout and a curly tail that grunts and oinks.', 1, 1);
INSERT INTO paraules VALUES (16, 'Q', 'quail', 'Small, plump game bird that nests on the ground.', 1, 1);
INSERT INTO paraules VALUES (17, 'R', 'rabbit', 'Small animal with long ears and a fluffy tail that lives in a burrow.', 1, 1);
INSERT INTO paraules VALUES (18, 'S', 'snake', 'Long, legless reptile that moves by sliding along the ground.', 1, 1);
INSERT INTO paraules VALUES (19, 'T', 'tiger', 'Big Asian cat with an orange coat and black stripes.', 1, 1);
INSERT INTO paraules VALUES (20, 'U', 'urchin', 'Small, round sea creature covered in sharp spines.', 1, 1);
INSERT INTO paraules VALUES (21, 'V', 'vulture', 'Large bird with a bald head that feeds on dead animals.', 1, 1);
INSERT INTO paraules VALUES (22, 'W', 'whale', 'The largest animal on Earth, a sea mammal that breathes through a blowhole.', 1, 1);
INSERT INTO paraules VALUES (23, 'X', 'ox', 'Castrated bull used to pull ploughs and carts.', 1, 1);
INSERT INTO paraules VALUES (24, 'Y', 'yak', 'Long-haired wild ox of the Himalayas and Tibet.', 1, 1);
INSERT INTO paraules VALUES (25, 'Z', 'zebra', 'African animal like a horse with black and white stripes.', 1, 1);

-- tema 1 (animals), nivell 2
INSERT INTO paraules VALUES (0, 'A', 'alligator', 'Large reptile with a broad, rounded snout that lives in the rivers and swamps of the south-eastern United States and China.', 1, 2);
INSERT INTO paraules VALUES (1, 'B', 'butterfly', 'Insect with large, colourful wings that was once a caterpillar.', 1, 2);
INSERT INTO paraules VALUES (2, 'C', 'camel', 'Desert animal with one or two humps that can go a long time without drinking.', 1, 2);
INSERT INTO paraules VALUES (3, 'D', 'dolphin', 'Intelligent sea mammal that communicates with clicks and whistles.', 1, 2);
INSERT INTO paraules VALUES (4, 'E', 'eagle', 'Large bird of prey with a hooked beak and very sharp eyesight.', 1, 2);
INSERT INTO paraules VALUES (5, 'F', 'frog', 'Amphibian that croaks and jumps, and starts life as a tadpole.', 1, 2);
INSERT INTO paraules VALUES (6, 'G', 'goat', 'Farm animal with horns and a beard that gives milk and climbs well.', 1, 2);
INSERT INTO paraules VALUES (7, 'H', 'hippopotamus', 'Huge African mammal that spends the day in rivers and lakes.', 1, 2);
INSERT INTO paraules VALUES (8, 'I', 'insect', 'Small creature with six legs and a body divided into head, thorax and abdomen.', 1, 2);
INSERT INTO paraules VALUES (9, 'J', 'jaguar', 'The largest wild cat of the Americas, with rosette-shaped spots.', 1, 2);
INSERT INTO paraules VALUES (10, 'K', 'koala', 'Australian marsupial that looks like a small bear and eats eucalyptus leaves.', 1, 2);
INSERT INTO paraules VALUES (11, 'L', 'lizard', 'Small reptile with four legs, scaly skin and a long tail.', 1, 2);
INSERT INTO paraules VALUES (12, 'M', 'mouse', 'Small rodent with a long, thin tail that cats like to chase.', 1, 2);
INSERT INTO paraules VALUES (13, 'N', 'nightingale', 'Small brown bird famous for its beautiful song, often heard after dark.', 1, 2);
INSERT INTO paraules VALUES (14, 'O', 'octopus', 'Sea creature with eight arms covered in suckers.', 1, 2);
INSERT INTO paraules VALUES (15, 'P', 'penguin', 'Black-and-white seabird that cannot fly but swims very well.', 1, 2);
INSERT INTO paraules VALUES (16, 'Q', 'quetzal', 'Central American bird with bright green feathers and a very long tail.', 1, 2);
INSERT INTO paraules VALUES (17, 'R', 'rhinoceros', 'Large, thick-skinned mammal with one or two horns on its nose.', 1, 2);
INSERT INTO paraules VALUES (18, 'S', 'squirrel', 'Rodent with a bushy tail that lives in trees and stores nuts.', 1, 2);
INSERT INTO paraules VALUES (19, 'T', 'turtle', 'Reptile protected by a shell into which it can pull its head.', 1, 2);
INSERT INTO paraules VALUES (20, 'U', 'ungulate', 'Mammal with hooves, such as a horse or a cow.', 1, 2);
INSERT INTO paraules VALUES (21, 'V', 'viper', 'Venomous snake with long fangs.', 1, 2);
INSERT INTO paraules VALUES (22, 'W', 'wolf', 'Wild animal of the dog family that lives and hunts in packs and howls.', 1, 2);
INSERT INTO paraules VALUES (23, 'X', 'lynx', 'Wild cat with tufted ears and a short tail.', 1, 2);
INSERT INTO paraules VALUES (24, 'Y', 'yearling', 'Animal, especially a horse, between one and two years old.', 1, 2);
INSERT INTO paraules VALUES (25, 'Z', 'chimpanzee', 'Ape of the African forests, the closest living relative of humans.', 1, 2);

-- tema 1 (animals), nivell 3
INSERT INTO paraules VALUES (0, 'A', 'albatross', 'Large seabird with very long, narrow wings that can glide over the ocean for hours.', 1, 3);
INSERT INTO paraules VALUES (1, 'B', 'beaver', 'Rodent with a broad, flat tail that builds dams across rivers.', 1, 3);
INSERT INTO paraules VALUES (2, 'C', 'crocodile', 'Large reptile with powerful jaws and a long tail that lives in tropical rivers.', 1, 3);
INSERT INTO paraules VALUES (3, 'D', 'donkey', 'Long-eared relative of the horse that brays and carries loads.', 1, 3);
INSERT INTO paraules VALUES (4, 'E', 'eel', 'Long, snake-like fish that can live in both rivers and the sea.', 1, 3);
INSERT INTO paraules VALUES (5, 'F', 'flamingo', 'Pink wading bird that often stands on one leg.', 1, 3);
INSERT INTO paraules VALUES (6, 'G', 'gorilla', 'The largest of the apes, living in the forests of central Africa.', 1, 3);
INSERT INTO paraules VALUES (7, 'H', 'hedgehog', 'Small mammal covered in spines that rolls into a ball for protection.', 1, 3);
INSERT INTO paraules VALUES (8, 'I', 'impala', 'African antelope famous for its long, graceful leaps.', 1, 3);
INSERT INTO paraules VALUES (9, 'J', 'jackal', 'Wild dog of Africa and Asia that often feeds on what larger animals leave.', 1, 3);
INSERT INTO paraules VALUES (10, 'K', 'kiwi', 'Flightless bird from New Zealand with a long beak, a symbol of that country.', 1, 3);
INSERT INTO paraules VALUES (11, 'L', 'leopard', 'Big cat with a coat of dark spots that often rests in trees.', 1, 3);
INSERT INTO paraules VALUES (12, 'M', 'mosquito', 'Small flying insect whose female bites to suck blood.', 1, 3);
INSERT INTO paraules VALUES (13, 'N', 'narwhal', 'Arctic whale whose male has a long spiral tusk like a unicorn''s horn.', 1, 3);
INSERT INTO paraules VALUES (14, 'O', 'ostrich', 'The largest bird in the world; it cannot fly but runs very fast.', 1, 3);
INSERT INTO paraules VALUES (15, 'P', 'parrot', 'Colourful tropical bird that can imitate human speech.', 1, 3);
INSERT INTO paraules VALUES (16, 'Q', 'quokka', 'Small Australian marsupial famous for looking as if it is smiling.', 1, 3);
INSERT INTO paraules VALUES (17, 'R', 'raccoon', 'North American mammal with a black mask across its eyes and a ringed tail.', 1, 3);
INSERT INTO paraules VALUES (18, 'S', 'shark', 'Large fish with rows of sharp teeth, feared hunter of the oceans.', 1, 3);
INSERT INTO paraules VALUES (19, 'T', 'toucan', 'Tropical bird with a huge, brightly coloured beak.', 1, 3);
INSERT INTO paraules VALUES (20, 'U', 'umbrellabird', 'Tropical American bird with a large crest that spreads over its head like a parasol.', 1, 3);
INSERT INTO paraules VALUES (21, 'V', 'vole', 'Small rodent like a mouse, with a short tail and a round face.', 1, 3);
INSERT INTO paraules VALUES (22, 'W', 'walrus', 'Arctic sea mammal with long tusks and whiskers.', 1, 3);
INSERT INTO paraules VALUES (23, 'X', 'boxer', 'Breed of dog with short hair and a square, flat face, originally from Germany.', 1, 3);
INSERT INTO paraules VALUES (24, 'Y', 'yellowjacket', 'North American wasp with black and yellow stripes.', 1, 3);
INSERT INTO paraules VALUES (25, 'Z', 'zebu', 'Humped ox of India and Africa.', 1, 3);

-- tema 1 (animals), nivell 4
INSERT INTO paraules VALUES (0, 'A', 'armadillo', 'American mammal protected by bony plates; some kinds can roll up into a ball.', 1, 4);
INSERT INTO paraules VALUES (1, 'B', 'badger', 'Nocturnal mammal with a black-and-white striped face that lives in a burrow called a sett.', 1, 4);
INSERT INTO paraules VALUES (2, 'C', 'chameleon', 'Lizard that can change the colour of its skin and move each eye on its own.', 1, 4);
INSERT INTO paraules VALUES (3, 'D', 'dragonfly', 'Insect with a long, thin body and four transparent wings that hunts near water.', 1, 4);
INSERT INTO paraules VALUES (4, 'E', 'emu', 'Large flightless bird from Australia that can run very fast.', 1, 4);
INSERT INTO paraules VALUES (5, 'F', 'falcon', 'Very fast bird of prey, traditionally trained for hunting.', 1, 4);
INSERT INTO paraules VALUES (6, 'G', 'grasshopper', 'Insect with strong back legs that it uses to leap a long way.', 1, 4);
INSERT INTO paraules VALUES (7, 'H', 'hummingbird', 'Tiny bird that beats its wings so fast that it can hover in front of flowers.', 1, 4);
INSERT INTO paraules VALUES (8, 'I', 'ibis', 'Wading bird with a long, curved beak, sacred in ancient Egypt.', 1, 4);
INSERT INTO paraules VALUES (9, 'J', 'jay', 'Colourful, noisy bird of the crow family that buries acorns.', 1, 4);
INSERT INTO paraules VALUES (10, 'K', 'kingfisher', 'Small, brightly coloured bird that dives into water to catch fish.', 1, 4);
INSERT INTO paraules VALUES (11, 'L', 'lobster', 'Sea creature with a hard shell and two large claws that turns red when cooked.', 1, 4);
INSERT INTO paraules VALUES (12, 'M', 'mole', 'Small mammal with velvety fur that digs tunnels underground and is almost blind.', 1, 4);
INSERT INTO paraules VALUES (13, 'N', 'nuthatch', 'Small bird that can climb down tree trunks head first.', 1, 4);
INSERT INTO paraules VALUES (14, 'O', 'otter', 'Playful water mammal with thick fur that eats fish.', 1, 4);
INSERT INTO paraules VALUES (15, 'P', 'panther', 'Big wild cat, especially a black leopard.', 1, 4);
INSERT INTO paraules VALUES (16, 'Q', 'quoll', 'Spotted, cat-sized marsupial from Australia and New Guinea that hunts at night.', 1, 4);
INSERT INTO paraules VALUES (17, 'R', 'reindeer', 'Arctic animal with large antlers that is said to pull Santa''s sleigh.', 1, 4);
INSERT INTO paraules VALUES (18, 'S', 'seahorse', 'Small fish with a head shaped like a horse''s, whose male carries the eggs.', 1, 4);
INSERT INTO paraules VALUES (19, 'T', 'tarantula', 'Large, hairy spider.', 1, 4);
INSERT INTO paraules VALUES (20, 'U', 'uakari', 'South American monkey with a bald, bright red face.', 1, 4);
INSERT INTO paraules VALUES (21, 'V', 'vicuna', 'Wild relative of the llama that lives high in the Andes and has very fine wool.', 1, 4);
INSERT INTO paraules VALUES (22, 'W', 'woodpecker', 'Bird that drills holes in tree trunks with its strong beak.', 1, 4);
INSERT INTO paraules VALUES (23, 'X', 'axolotl', 'Mexican salamander that keeps its feathery gills as an adult.', 1, 4);
INSERT INTO paraules VALUES (24, 'Y', 'yellowhammer', 'Small songbird with a bright yellow head, common on farmland.', 1, 4);
INSERT INTO paraules VALUES (25, 'Z', 'zander', 'Freshwater fish of the perch family, also called pikeperch.', 1, 4);

-- tema 1 (animals), nivell 5
INSERT INTO paraules VALUES (0, 'A', 'aardvark', 'African burrowing mammal with a long snout and a sticky tongue that feeds on termites.', 1, 5);
INSERT INTO paraules VALUES (1, 'B', 'baboon', 'Large African monkey with a dog-like snout that lives in big troops.', 1, 5);
INSERT INTO paraules VALUES (2, 'C', 'cockatoo', 'Parrot with a crest of feathers on its head that it can raise and lower.', 1, 5);
INSERT INTO paraules VALUES (3, 'D', 'dormouse', 'Small rodent with a bushy tail that spends much of the year hibernating.', 1, 5);
INSERT INTO paraules VALUES (4, 'E', 'earwig', 'Insect with a pair of pincers at the end of its body.', 1, 5);
INSERT INTO paraules VALUES (5, 'F', 'ferret', 'Small, long-bodied mammal once used to hunt rabbits.', 1, 5);
INSERT INTO paraules VALUES (6, 'G', 'gazelle', 'Slender, fast antelope of Africa and Asia with curved horns.', 1, 5);
INSERT INTO paraules VALUES (7, 'H', 'hyena', 'African scavenger whose call sounds like a laugh.', 1, 5);
INSERT INTO paraules VALUES (8, 'I', 'ibex', 'Wild mountain goat of the Alps with very long, curved horns.', 1, 5);
INSERT INTO paraules VALUES (9, 'J', 'jerboa', 'Small desert rodent with very long back legs that moves by jumping.', 1, 5);
INSERT INTO paraules VALUES (10, 'K', 'kookaburra', 'Australian bird whose loud call sounds like laughter.', 1, 5);
INSERT INTO paraules VALUES (11, 'L', 'lemur', 'Primate from Madagascar with big eyes and a long, often ringed tail.', 1, 5);
INSERT INTO paraules VALUES (12, 'M', 'mongoose', 'Small, agile mammal of Africa and Asia famous for fighting snakes.', 1, 5);
INSERT INTO paraules VALUES (13, 'N', 'numbat', 'Small striped marsupial from Australia that eats termites.', 1, 5);
INSERT INTO paraules VALUES (14, 'O', 'ocelot', 'Wild cat of Central and South America with a spotted and striped coat.', 1, 5);
INSERT INTO paraules VALUES (15, 'P', 'porcupine', 'Rodent covered in long, sharp quills.', 1, 5);
INSERT INTO paraules VALUES (16, 'Q', 'quagga', 'Extinct South African zebra with stripes only on the front half of its body.', 1, 5);
INSERT INTO paraules VALUES (17, 'R', 'rattlesnake', 'Venomous American viper that shakes the end of its tail to make a warning buzz.', 1, 5);
INSERT INTO paraules VALUES (18, 'S', 'salamander', 'Amphibian with a lizard-like body and moist skin.', 1, 5);
INSERT INTO paraules VALUES (19, 'T', 'tapir', 'Mammal of South America and Asia with a short, flexible snout like a small trunk.', 1, 5);
INSERT INTO paraules VALUES (20, 'U', 'urial', 'Wild sheep of central Asia with long, curved horns.', 1, 5);
INSERT INTO paraules VALUES (21, 'V', 'vervet', 'Small African monkey with a black face and greyish fur.', 1, 5);
INSERT INTO paraules VALUES (22, 'W', 'wombat', 'Stocky Australian marsupial that digs burrows.', 1, 5);
INSERT INTO paraules VALUES (23, 'X', 'oryx', 'Large African antelope with long, straight horns.', 1, 5);
INSERT INTO paraules VALUES (24, 'Y', 'yapok', 'South American water opossum with webbed back feet.', 1, 5);
INSERT INTO paraules VALUES (25, 'Z', 'zorilla', 'African carnivore with black and white stripes that sprays a bad smell, like a skunk.', 1, 5);

-- tema 2 (technology), nivell 1
INSERT INTO paraules VALUES (0, 'A', 'app', 'Program that you download to a phone or tablet to do a particular task.', 2, 1);
INSERT INTO paraules VALUES (1, 'B', 'battery', 'Device that stores electricity so that a gadget can work without a cable.', 2, 1);
INSERT INTO paraules VALUES (2, 'C', 'computer', 'Electronic machine that stores and processes data and runs programs.', 2, 1);
INSERT INTO paraules VALUES (3, 'D', 'download', 'To copy a file from the internet onto your own device.', 2, 1);
INSERT INTO paraules VALUES (4, 'E', 'email', 'Message sent from one account to another over the internet.', 2, 1);
INSERT INTO paraules VALUES (5, 'F', 'file', 'Named collection of data, such as a document or a photo, stored on a device.', 2, 1);
INSERT INTO paraules VALUES (6, 'G', 'gadget', 'Small, clever device or tool, often electronic.', 2, 1);
INSERT INTO paraules VALUES (7, 'H', 'headphones', 'Pair of small speakers worn over the ears to listen privately.', 2, 1);
INSERT INTO paraules VALUES (8, 'I', 'internet', 'Worldwide network that connects millions of computers.', 2, 1);
INSERT INTO paraules VALUES (9, 'J', 'joystick', 'Lever that can be moved in any direction to control a video game.', 2, 1);
INSERT INTO paraules VALUES (10, 'K', 'keyboard', 'Set of keys used to type on a computer.', 2, 1);
INSERT INTO paraules VALUES (11, 'L', 'laptop', 'Portable computer with a screen that folds down over the keys.', 2, 1);
INSERT INTO paraules VALUES (12, 'M', 'microphone', 'Device that picks up sound so that it can be recorded or made louder.', 2, 1);
INSERT INTO paraules VALUES (13, 'N', 'network', 'Group of computers linked together to share information.', 2, 1);
INSERT INTO paraules VALUES (14, 'O', 'online', 'Connected to the internet.', 2, 1);
INSERT INTO paraules VALUES (15, 'P', 'printer', 'Machine that puts text and pictures from a computer onto paper.', 2, 1);
INSERT INTO paraules VALUES (16, 'Q', 'qwerty', 'Name of the usual keyboard layout, taken from the first six letters of its top row.', 2, 1);
INSERT INTO paraules VALUES (17, 'R', 'robot', 'Machine that can be programmed to carry out tasks automatically.', 2, 1);
INSERT INTO paraules VALUES (18, 'S', 'screen', 'Flat surface of a device where pictures and text are shown.', 2, 1);
INSERT INTO paraules VALUES (19, 'T', 'tablet', 'Flat portable computer that you use by touching its screen.', 2, 1);
INSERT INTO paraules VALUES (20, 'U', 'upload', 'To send a file from your device to the internet.', 2, 1);
INSERT INTO paraules VALUES (21, 'V', 'virus', 'Harmful program that copies itself and spreads from computer to computer.', 2, 1);
INSERT INTO paraules VALUES (22, 'W', 'website', 'Collection of pages on the internet found under one address.', 2, 1);
INSERT INTO paraules VALUES (23, 'X', 'pixel', 'One of the tiny dots of colour that make up a digital image.', 2, 1);
INSERT INTO paraules VALUES (24, 'Y', 'yottabyte', 'Huge unit of digital information, equal to a trillion terabytes.', 2, 1);
INSERT INTO paraules VALUES (25, 'Z', 'zip', 'File format that compresses several files into a single, smaller one.', 2, 1);

-- tema 0: extra words for the letter pairs of the "letra a letra" mode
INSERT INTO paraules VALUES (2, 'C', 'crow', 'Large black bird with a harsh, cawing call.', 0, 0);
INSERT INTO paraules VALUES (2, 'C', 'cobra', 'Venomous snake that spreads a hood around its neck when threatened.', 0, 0);
INSERT INTO paraules VALUES (3, 'D', 'deer', 'Graceful wild animal whose males grow antlers that they shed every year.', 0, 0);
INSERT INTO paraules VALUES (4, 'E', 'eider', 'Large sea duck whose soft down is used to fill quilts.', 0, 0);

COMMIT;
